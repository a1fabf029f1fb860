/*
 * Binds CloudPayActivity's annotated fields to views found under a root view, and wires click
 * listeners. The constructor looks up every required view, casts it to the field's type and
 * assigns it to the activity. On the back button and the date row it adds debounced listeners that
 * forward to the activity's onClick. unbind reverses all of this and may be called only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.widget.SwitchButtonView;

public class CloudPayActivity_ViewBinding implements Unbinder {
  /**
   * It is set to null by unbind, which makes that null the guard against a second unbind.
   */
  private CloudPayActivity target;

  /**
   * The two views that get click listeners are kept here so unbind can detach the listeners.
   */
  private View view2131296581;

  private View view2131298830;

  public CloudPayActivity_ViewBinding(CloudPayActivity target) {
    // The window's decor view is the search root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPayActivity_ViewBinding(final CloudPayActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and its message names the field being bound.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    View view;
    // The back id comes from com.aliyun.svideo.editor.R, matching the R the activity imports for
    // its back binding. The other ids come from cn.quabevo.lmb.R.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot finish the activity
    // twice or open two filter screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swDealClearance = Utils.findRequiredViewAsType(source, R.id.swbtn_deal_clearance, "field 'swDealClearance'", SwitchButtonView.class);
    target.tvCloudPayDateSelect = Utils.findRequiredViewAsType(source, R.id.tv_cloud_pay_date_select, "field 'tvCloudPayDateSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cloudpay_date_select, "field 'rlCloudpayDateSelect' and method 'onClick'");
    target.rlCloudpayDateSelect = Utils.castView(view, R.id.rl_cloudpay_date_select, "field 'rlCloudpayDateSelect'", RelativeLayout.class);
    view2131298830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.cloud_pay_title, "field 'tabTitle'", XTabLayout.class);
    target.cloudpayViewPager = Utils.findRequiredViewAsType(source, R.id.cloud_pay_viewpager, "field 'cloudpayViewPager'", ViewPager.class);
    target.cloudpayViewPagerClear = Utils.findRequiredViewAsType(source, R.id.cloud_pay_viewpager_clear, "field 'cloudpayViewPagerClear'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CloudPayActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.back = null;
    target.swDealClearance = null;
    target.tvCloudPayDateSelect = null;
    target.rlCloudpayDateSelect = null;
    target.toolbar = null;
    target.tabTitle = null;
    target.cloudpayViewPager = null;
    target.cloudpayViewPagerClear = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131298830.setOnClickListener(null);
    view2131298830 = null;
  }
}
