/*
 * Binds an SDSSActivity to its layout. The constructor finds each required view by id and stores
 * it in the activity's fields. Only the back view gets a debouncing click listener, which calls
 * the activity's no-argument onClick(). The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set. unbind() nulls the fields, removes the
 * back listener and clears target, and a second call throws IllegalStateException.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SDSSActivity_ViewBinding implements Unbinder {
  private SDSSActivity target;

  /**
   * The back view is kept here so unbind() can detach its listener after the activity's field has
   * been nulled.
   */
  private View view7f0800a6;

  public SDSSActivity_ViewBinding(SDSSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDSSActivity_ViewBinding(final SDSSActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since SDSSActivity's handler takes no arguments.
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.rightimg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rightimg, "field 'rightimg'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.merchant_bind_search_view, "field 'searchView'", SearchView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // recycler_view and refresh_layout must exist in the layout, or binding throws with the
    // field's description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SDSSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.rightimg = null;
    target.searchView = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
  }
}
