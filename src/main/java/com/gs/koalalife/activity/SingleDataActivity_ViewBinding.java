/*
 * Binds SingleDataActivity's XListView field and sends clicks on back to the activity's back()
 * method. The back view is kept here only so unbind() can remove its listener; ids come from
 * cn.quabevo.lmb.R.
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.gs.koalalife.widget.XListView;

/**
 * Binds SingleDataActivity's views and click handlers from its layout; unbind() clears them.
 */
public class SingleDataActivity_ViewBinding implements Unbinder {
  private SingleDataActivity target;

  private View backView;

  public SingleDataActivity_ViewBinding(SingleDataActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SingleDataActivity_ViewBinding(final SingleDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException during binding if the layout lacks the id or the view is not an
    // XListView.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    // back is bound only to a method, so the view is not cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, because back() takes no arguments.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SingleDataActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;

    // Removing the listener releases the anonymous class that captured the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
