/*
 * Binds SingleTJActivity's three text views and its WebView, and sends clicks on back to back().
 * Only back is clickable, so it is the only view this class keeps for unbind(). The constructor
 * must run after the layout is set, and unbind() at most once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds SingleTJActivity's views and click handlers from its layout; unbind() clears them.
 */
public class SingleTJActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); its null state makes a second unbind throw.
   */
  private SingleTJActivity target;

  private View backView;

  public SingleTJActivity_ViewBinding(SingleTJActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SingleTJActivity_ViewBinding(final SingleTJActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    // tvShareNuam is bound to the id tv_share, so the field name and the id differ.
    target.tvShareNuam = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShareNuam'", TextView.class);
    // webView is bound to the id wv_ext_link; unbind() only clears the field and leaves the
    // WebView itself untouched.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_ext_link, "field 'webView'", WebView.class);
    // back is bound only to the back() method, so no cast is made and no activity field is set.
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
    SingleTJActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvToday = null;
    target.tvShareNuam = null;
    target.webView = null;

    // Detaching the listener releases the anonymous class holding the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
