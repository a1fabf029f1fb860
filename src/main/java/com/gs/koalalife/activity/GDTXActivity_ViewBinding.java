/*
 * Binds GDTXActivity's views to its fields: the back button, the title, three tab TextViews qb,
 * dcl and ycl, the list and the refresh layout. Debounced clicks on back and each tab are
 * forwarded to the activity's single onClick, which branches on the view id. The four clickable
 * views are kept in fields so unbind can remove their listeners. unbind nulls the activity fields,
 * works once, and fails when called again.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GDTXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private GDTXActivity target;

  /**
   * Each of the four click-view fields exists only so unbind can detach its listener.
   */
  private View backClickView;

  private View qbClickView;

  private View dclClickView;

  private View yclClickView;

  public GDTXActivity_ViewBinding(GDTXActivity target) {
    // Searches from the window's decor view, so this constructor must run after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public GDTXActivity_ViewBinding(final GDTXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    // findRequiredView fails with the given description if the layout has no view with this id. A
    // layout lacking a tab breaks binding at this point, not later.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qb, "field 'qb' and method 'onClick'");
    target.qb = Utils.castView(view, cn.quabevo.lmb.R.id.qb, "field 'qb'", TextView.class);
    qbClickView = view;
    // All four listeners call the same onClick. The activity tells them apart by view id, so each
    // id must appear among its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.dcl, "field 'dcl' and method 'onClick'");
    target.dcl = Utils.castView(view, cn.quabevo.lmb.R.id.dcl, "field 'dcl'", TextView.class);
    dclClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ycl, "field 'ycl' and method 'onClick'");
    target.ycl = Utils.castView(view, cn.quabevo.lmb.R.id.ycl, "field 'ycl'", TextView.class);
    yclClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GDTXActivity target = this.target;
    // Guards against a double unbind; the target is captured locally before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.qb = null;
    target.dcl = null;
    target.ycl = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    qbClickView.setOnClickListener(null);
    qbClickView = null;
    dclClickView.setOnClickListener(null);
    dclClickView = null;
    yclClickView.setOnClickListener(null);
    yclClickView = null;
  }
}
