/*
 * Binds ManualListActivity's back arrow, title and list, and routes clicks on the back arrow to
 * its no-argument onClick. The constructor must run after the layout is set. Each lookup throws,
 * naming the field, if a view is missing or of the wrong type. Only the back view is kept here,
 * because it alone carries a listener that unbind must detach.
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

/**
 * Binds ManualListActivity's views and click handlers from its layout; unbind() clears them.
 */
public class ManualListActivity_ViewBinding implements Unbinder {
  private ManualListActivity target;

  private View backView;

  public ManualListActivity_ViewBinding(ManualListActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ManualListActivity_ViewBinding(final ManualListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClick takes no arguments.
        target.onClick();
      }
    });
    // title_tv comes from cn.quabevo.lmb.R, while back and the list use the other R class.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManualListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.recyclerView = null;

    // Removing the listener drops the view's hold on the activity captured by the click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
