/*
 * Connects CouponActivity's view fields and its click handler to the views in the activity's
 * layout. The constructor finds each required view by id and casts it to the field's type. For the
 * back button and the three filter labels, it also attaches a debouncing listener that forwards to
 * CouponActivity.onClick, and it keeps those four views so unbind can detach their listeners.
 * unbind clears every bound field on the activity and may be called only once.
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

public class CouponActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private CouponActivity target;

  /**
   * This view and the three View fields below it are kept only so unbind can remove their click
   * listeners.
   */
  private View view7f090145;

  private View view7f0902d8;

  private View view7f0902da;

  private View view7f0902d9;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.cp_ky, "field 'cpKy' and method 'onClick'");
    target.cpKy = Utils.castView(view, cn.quabevo.lmb.R.id.cp_ky, "field 'cpKy'", TextView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.cp_ysy, "field 'cpYsy' and method 'onClick'");
    target.cpYsy = Utils.castView(view, cn.quabevo.lmb.R.id.cp_ysy, "field 'cpYsy'", TextView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.cp_ysx, "field 'cpYsx' and method 'onClick'");
    target.cpYsx = Utils.castView(view, cn.quabevo.lmb.R.id.cp_ysx, "field 'cpYsx'", TextView.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.localRecylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recylerview, "field 'localRecylerview'", RecyclerView.class);
    target.localRefreshLayout = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.refreshLayout, "field 'localRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Clearing twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.cpKy = null;
    target.cpYsy = null;
    target.cpYsx = null;
    target.localRecylerview = null;
    target.localRefreshLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
  }
}
