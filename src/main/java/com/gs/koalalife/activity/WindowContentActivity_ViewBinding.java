/*
 * Stores the vertical tab layout in WindowContentActivity.mTabLayout and routes back taps to
 * target.back(); unbind() drops the tab layout and detaches the listener.
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * Binds WindowContentActivity's views and click handlers from its layout; unbind() clears them.
 */
public class WindowContentActivity_ViewBinding implements Unbinder {
  private WindowContentActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on it.
   */
  private View backView;

  public WindowContentActivity_ViewBinding(WindowContentActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WindowContentActivity_ViewBinding(final WindowContentActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if window_vertical_tablayout is missing or is not a
    // VerticalTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.window_vertical_tablayout, "field 'mTabLayout'", VerticalTabLayout.class);
    // The back view is only a click source; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WindowContentActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;

    // Removing the listener releases the listener's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
