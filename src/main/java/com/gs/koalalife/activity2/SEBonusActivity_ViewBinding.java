/*
 * Fills the view fields of `SEBonusActivity` from a root view and routes four clickable views
 * (back, xzday, xkhgx, lkhgx) to the activity's `onClick`. Lookups go through ButterKnife's Utils
 * helpers, which fail with the description text when a required view is missing or has the wrong
 * type. The four clickable views are kept in fields so that `unbind` can detach their listeners.
 * `unbind` nulls every bound field and may run only once.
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

public class SEBonusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value means the bindings were already cleared.
   */
  private SEBonusActivity target;

  /**
   * Each of these four fields keeps one clickable view so `unbind` can remove its listener.
   */
  private View view7f090145;

  private View view7f0911a0;

  private View view7f091190;

  private View view7f09070a;

  public SEBonusActivity_ViewBinding(SEBonusActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SEBonusActivity_ViewBinding(final SEBonusActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and is used in the error
    // if the view is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding the view
    // to `target.onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field and no click handler use the single lookup-and-cast call.
    target.day = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.day, "field 'day'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.xzday, "field 'xzday' and method 'onClick'");
    target.xzday = Utils.castView(view, cn.quabevo.lmb.R.id.xzday, "field 'xzday'", TextView.class);
    view7f0911a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ljfh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ljfh, "field 'ljfh'", TextView.class);
    target.tkfh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tkfh, "field 'tkfh'", TextView.class);
    target.khwhfh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.khwhfh, "field 'khwhfh'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.xkhgx, "field 'xkhgx' and method 'onClick'");
    target.xkhgx = Utils.castView(view, cn.quabevo.lmb.R.id.xkhgx, "field 'xkhgx'", TextView.class);
    view7f091190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.lkhgx, "field 'lkhgx' and method 'onClick'");
    target.lkhgx = Utils.castView(view, cn.quabevo.lmb.R.id.lkhgx, "field 'lkhgx'", TextView.class);
    view7f09070a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SEBonusActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.back = null;
    target.day = null;
    target.xzday = null;
    target.ljfh = null;
    target.tkfh = null;
    target.khwhfh = null;
    target.xkhgx = null;
    target.lkhgx = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the target activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0911a0.setOnClickListener(null);
    view7f0911a0 = null;
    view7f091190.setOnClickListener(null);
    view7f091190 = null;
    view7f09070a.setOnClickListener(null);
    view7f09070a = null;
  }
}
