/*
 * Connects ShareholdercouponActivity to its inflated layout. The constructor looks up each id in
 * the source view, casts it to the field's type and assigns it. back, yzs, wsy and ygq also get a
 * DebouncingOnClickListener that calls target.onClick, and they are kept in bound fields. unbind
 * nulls every field, removes those four listeners and throws on a second call.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareholdercouponActivity_ViewBinding implements Unbinder {
  private ShareholdercouponActivity target;

  private View boundBackView;
  private View boundYzsView;
  private View boundWsyView;
  private View boundYgqView;

  public ShareholdercouponActivity_ViewBinding(ShareholdercouponActivity target) {
    // Searches from the window's decor view, so setContentView must already have run for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ShareholdercouponActivity_ViewBinding(final ShareholdercouponActivity target, View source) {
    this.target = target;

    View view;
    // back's id comes from the same R class as in the activity's annotation; since onClick
    // switches on getId, the two ids must stay identical.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    boundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener (titleTv, righttext, tvNoData, recyclerView, refreshLayout) only
    // need a typed lookup, and a missing id throws with the quoted field name.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.yzs, "field 'yzs' and method 'onClick'");
    target.yzs = Utils.castView(view, cn.quabevo.lmb.R.id.yzs, "field 'yzs'", TextView.class);
    boundYzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.wsy, "field 'wsy' and method 'onClick'");
    target.wsy = Utils.castView(view, cn.quabevo.lmb.R.id.wsy, "field 'wsy'", TextView.class);
    boundWsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ygq, "field 'ygq' and method 'onClick'");
    target.ygq = Utils.castView(view, cn.quabevo.lmb.R.id.ygq, "field 'ygq'", TextView.class);
    boundYgqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout is assigned last here and nulled in unbind, which is why the activity's
    // response handler checks it for null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShareholdercouponActivity target = this.target;
    // A cleared target marks the binding as already released, so a second call throws instead of
    // touching bound views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.yzs = null;
    target.wsy = null;
    target.ygq = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each listener is detached through its bound field before that field is nulled, because those
    // fields are the only remaining references to the views.
    boundBackView.setOnClickListener(null);
    boundBackView = null;
    boundYzsView.setOnClickListener(null);
    boundYzsView = null;
    boundWsyView.setOnClickListener(null);
    boundWsyView = null;
    boundYgqView.setOnClickListener(null);
    boundYgqView = null;
  }
}
