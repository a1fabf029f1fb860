/*
 * Binds ClassifyActivity's header, list, add button and back button from a source view. Both
 * buttons are routed through debounced listeners to onClick(View), so the activity tells them
 * apart by the view it receives. The two button views are also kept here, so that unbind can
 * detach their listeners after it clears the activity's fields.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds ClassifyActivity's views and click handlers from its layout; unbind() clears them.
 */
public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  /**
   * Holds the add button so unbind can detach its listener.
   */
  private View addView;

  /**
   * Holds the back button for the same reason.
   */
  private View backView;

  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.localRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'localRecylerview'", RecyclerView.class);
    // Both clickable views pass the clicked view to onClick, unlike a binder whose handler takes
    // no argument.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs onClick once.
        target.onClick(p0);
      }
    });
    // The back id comes from a different R class than R.id.add; both ids must resolve in the same
    // inflated layout or the lookup throws.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.localRecylerview = null;
    target.add = null;
    target.back = null;

    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
