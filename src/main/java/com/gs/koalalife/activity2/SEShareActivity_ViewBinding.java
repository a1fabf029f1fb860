/*
 * Looks up the share screen's back button, tab strip and pager in the activity's view tree and
 * stores them in the activity's fields. Back-button taps go to its onClick(), and unbind() undoes
 * all of this. The constructor must run after the layout is set, and unbind() may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds SEShareActivity's views and click handlers from its layout; unbind() clears them.
 */
public class SEShareActivity_ViewBinding implements Unbinder {
  private SEShareActivity target;

  /**
   * Kept so that unbind() can remove the listener from the same view it was set on.
   */
  private View backView;

  public SEShareActivity_ViewBinding(SEShareActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SEShareActivity_ViewBinding(final SEShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores taps that follow each other very quickly, so a double tap
    // reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // A required view that is missing or of the wrong type makes the lookup throw, and the message
    // names the field.
    target.tabTitle = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SEShareActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.back = null;
    target.tabTitle = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
