/*
 * Binds SDTerminationRatesActivity's five view fields from a root view and routes clicks on the
 * back view to onClick. unbind nulls the fields, detaches that listener, and throws
 * IllegalStateException if called twice.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.androidkun.xtablayout.XTabLayout;

public class SDTerminationRatesActivity_ViewBinding implements Unbinder {
  private SDTerminationRatesActivity target;

  private View backView;

  public SDTerminationRatesActivity_ViewBinding(SDTerminationRatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDTerminationRatesActivity_ViewBinding(final SDTerminationRatesActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Stored only so unbind can remove its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can compare its id.
        target.onClick(p0);
      }
    });
    // These ids come from cn.quabevo.lmb.R, while back uses the imported editor R, as in the
    // activity's annotations.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SDTerminationRatesActivity target = this.target;
    // Clearing target first is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.tabTitle = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
