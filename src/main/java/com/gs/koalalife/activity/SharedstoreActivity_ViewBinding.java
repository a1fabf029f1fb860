/*
 * Binds SharedstoreActivity's back button, title, tab strip and pager, and routes clicks on back
 * to the activity's no-argument onClick(). Only back gets a listener, so it is the only view this
 * class keeps for unbind(). The constructor must run after the layout is set, and unbind() at most
 * once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds SharedstoreActivity's views and click handlers from its layout; unbind() clears them.
 */
public class SharedstoreActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); its null state makes a second unbind throw.
   */
  private SharedstoreActivity target;

  /**
   * The single clickable view, kept only so unbind() can detach its listener.
   */
  private View backView;

  public SharedstoreActivity_ViewBinding(SharedstoreActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SharedstoreActivity_ViewBinding(final SharedstoreActivity target, View source) {
    this.target = target;

    View view;
    // back comes from com.aliyun.svideo.editor.R, while the other three ids come from
    // cn.quabevo.lmb.R.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick() takes no view, so the clicked view is dropped; this works only because back is
        // its sole caller here.
        target.onClick();
      }
    });
    // A missing id or a view of the wrong class, such as a plain TabLayout in place of XTabLayout,
    // throws IllegalStateException during binding.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SharedstoreActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.tabTitle = null;
    target.viewPager = null;

    // Detaching the listener releases the anonymous class that captured the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
