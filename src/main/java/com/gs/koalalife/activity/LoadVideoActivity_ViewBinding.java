/*
 * Binds LoadVideoActivity's back arrow to its back field and to its no-argument onClick, and
 * releases both in unbind. The constructor must run after the layout is set. The lookup throws,
 * naming the field, if the view is missing or is not an ImageView.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Binds LoadVideoActivity's views and click handlers from its layout; unbind() clears them.
 */
public class LoadVideoActivity_ViewBinding implements Unbinder {
  private LoadVideoActivity target;

  private View backView;

  public LoadVideoActivity_ViewBinding(LoadVideoActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoadVideoActivity_ViewBinding(final LoadVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view here, so the clicked view is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoadVideoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    // Removing the listener breaks the link from the view to the activity it captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
