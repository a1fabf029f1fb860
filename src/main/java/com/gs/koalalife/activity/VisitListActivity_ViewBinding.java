/*
 * Assigns VisitListActivity's back image, title text, grid list, empty-state text and refresh
 * layout, and sends back taps to target.onClick(); unbind() nulls the fields and removes the
 * listener.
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

/**
 * Binds VisitListActivity's views and click handlers from its layout; unbind() clears them.
 */
public class VisitListActivity_ViewBinding implements Unbinder {
  private VisitListActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on it.
   */
  private View backView;

  public VisitListActivity_ViewBinding(VisitListActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VisitListActivity_ViewBinding(final VisitListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both as the back field and as the click source; its
    // id is read from com.aliyun.svideo.editor.R while the ids below come from cn.quabevo.lmb.R.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Taps that arrive while an earlier one is still being handled are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Throws IllegalStateException if an id is not in the layout or the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mygridview, "field 'mygridview'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VisitListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.mygridview = null;
    target.tvNoData = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
