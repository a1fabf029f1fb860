/*
 * Looks up FrameActivity's fragment container and back button in a given root view and stores them
 * in the activity's fields. A click on back is routed to the activity's onClick, and unbind later
 * clears both fields and the listener.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Binds FrameActivity's views and click handlers from its layout; unbind() clears them.
 */
public class FrameActivity_ViewBinding implements Unbinder {
  private FrameActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View backView;

  public FrameActivity_ViewBinding(FrameActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FrameActivity_ViewBinding(final FrameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, with the quoted field name in the message.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener lets one click through and ignores any repeats until the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no arguments, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FrameActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call stops at the check above before touching any
    // field.
    this.target = null;

    target.fragmentContainer = null;
    target.back = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
