/*
 * Wires VideoFragment to its layout. The constructor stores the tab layout and the view pager in
 * fields. It then gives the settings and search icons debounced listeners that both call the
 * fragment's onClick with the tapped view. unbind() nulls the fields, removes both listeners, and
 * may run only once.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds VideoFragment's views and click handlers from its layout; unbind() clears them.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View imgSetView;

  private View imgSearchView;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // img_set and img_search have no fields on the fragment. They are looked up only to attach
    // listeners, and are kept here only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.img_set, "method 'onClick'");
    imgSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons go to the same onClick with p0, the tapped view, so the fragment has to tell
        // them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;

    // Each listener is removed before its reference is dropped, so a detached icon no longer calls
    // into the fragment.
    imgSetView.setOnClickListener(null);
    imgSetView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
