/*
 * Binds MyGuideActivity's list and title, and sends clicks on the back view to its back() method.
 * The back view has no field in the activity, so it is kept only here, for unbind to detach its
 * listener. The constructor must run after the layout is set.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.gs.koalalife.widget.XListView;

/**
 * Binds MyGuideActivity's views and click handlers from its layout; unbind() clears them.
 */
public class MyGuideActivity_ViewBinding implements Unbinder {
  private MyGuideActivity target;

  private View backView;

  public MyGuideActivity_ViewBinding(MyGuideActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyGuideActivity_ViewBinding(final MyGuideActivity target, View source) {
    this.target = target;

    View view;
    // The field is xListView but the layout id is xListView_client; an error message names the
    // field.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView_client, "field 'xListView'", XListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Untyped lookup: the view is only a click source, so it is never cast.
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
    MyGuideActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only two fields are nulled, because back never had one.
    target.xListView = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
