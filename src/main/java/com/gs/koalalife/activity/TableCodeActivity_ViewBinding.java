/*
 * Stores the vertical tab layout in TableCodeActivity.mTabLayout and routes clicks on the back
 * view to target.back(); unbind() detaches the listener and drops both references.
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * Binds TableCodeActivity's views and click handlers from its layout; unbind() clears them.
 */
public class TableCodeActivity_ViewBinding implements Unbinder {
  private TableCodeActivity target;

  /**
   * Kept only so unbind() can remove the click listener it installed.
   */
  private View backView;

  public TableCodeActivity_ViewBinding(TableCodeActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TableCodeActivity_ViewBinding(final TableCodeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException when tablecode_tablayout is absent or is not a
    // VerticalTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablecode_tablayout, "field 'mTabLayout'", VerticalTabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so one double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TableCodeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;

    // Removing the listener releases the anonymous listener's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
