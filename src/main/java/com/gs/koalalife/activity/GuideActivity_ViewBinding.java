/*
 * Binds GuideActivity's ViewPager field from the window or a given view. unbind clears that field
 * and can run only once.
 */
package com.gs.koalalife.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call throws instead of clearing the already-null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
