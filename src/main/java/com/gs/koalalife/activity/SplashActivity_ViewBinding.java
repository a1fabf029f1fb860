/*
 * Looks up the splash layout's root view and stores it in SplashActivity.mainLy; unbind() drops
 * that reference again.
 */
package com.gs.koalalife.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds SplashActivity's views from its layout; unbind() clears them.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind(); null afterwards marks the binding as cleared.
   */
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if ll_splash is missing or is not a ConstraintLayout; the
    // quoted field name goes into that message.
    target.mainLy = Utils.findRequiredViewAsType(source, R.id.ll_splash, "field 'mainLy'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLy = null;
  }
}
