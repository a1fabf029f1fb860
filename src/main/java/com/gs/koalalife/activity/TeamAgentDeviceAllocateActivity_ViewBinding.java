/*
 * Binds TeamAgentDeviceAllocateActivity's tab layout, pager and right-hand text view from a root
 * view, and routes clicks on that text view to hbxq and clicks on the back view to back. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * Lookups throw with a message naming the field or method when an id is absent or the view has
 * another type. unbind clears the fields and listeners and throws if it is called twice.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;

public class TeamAgentDeviceAllocateActivity_ViewBinding implements Unbinder {
  private TeamAgentDeviceAllocateActivity target;

  private View rightTextView;

  private View backView;

  public TeamAgentDeviceAllocateActivity_ViewBinding(TeamAgentDeviceAllocateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamAgentDeviceAllocateActivity_ViewBinding(final TeamAgentDeviceAllocateActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The right text view is both a field and a click target, so it is looked up once and cast,
    // and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.righttext, "field 'righttext' and method 'hbxq'");
    target.righttext = Utils.castView(view, R.id.righttext, "field 'righttext'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hbxq();
      }
    });
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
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
    TeamAgentDeviceAllocateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;
    target.righttext = null;

    // Listeners are removed through the stored views because the target's righttext field was
    // already set to null above, and the back view has no field on the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
