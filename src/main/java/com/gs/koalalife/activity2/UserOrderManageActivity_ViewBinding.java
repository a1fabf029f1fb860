/*
 * Attaches UserOrderManageActivity's tab strip, view pager and title text to views from its
 * layout, and sends taps on the back view to the activity's back(). The one-argument constructor
 * searches the window's decor view, and unbind() clears every field it set and removes the click
 * listener. unbind() may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;

public class UserOrderManageActivity_ViewBinding implements Unbinder {
  private UserOrderManageActivity target;

  /**
   * Holds the back view so unbind() can remove its listener after the activity's fields are
   * cleared.
   */
  private View view7f090145;

  public UserOrderManageActivity_ViewBinding(UserOrderManageActivity target) {
    // The decor view is the search root here, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderManageActivity_ViewBinding(final UserOrderManageActivity target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.order_manage_title, "field 'tabTitle'", XTabLayout.class);
    target.orderManageViewPager = Utils.findRequiredViewAsType(source, R.id.order_manage_viewpager, "field 'orderManageViewPager'", ViewPager.class);
    target.tvOrderManageTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_title, "field 'tvOrderManageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090145 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps does not call back()
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserOrderManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.orderManageViewPager = null;
    target.tvOrderManageTitle = null;

    // Removing the listener ends the anonymous class's reference to the activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
