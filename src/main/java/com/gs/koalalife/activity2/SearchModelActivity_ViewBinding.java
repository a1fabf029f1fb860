/*
 * Connects SearchModelActivity's annotated fields to views in its layout and routes taps on the
 * back area to back(). The views are looked up in the source view at construction, so the
 * activity's content view must already be set; unbind then releases them.
 */
package com.gs.koalalife.activity2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.google.android.material.tabs.TabLayout;
import com.gs.koalalife.widget.SearchView;

public class SearchModelActivity_ViewBinding implements Unbinder {
  private SearchModelActivity target;

  private View backLayoutView;

  public SearchModelActivity_ViewBinding(SearchModelActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchModelActivity_ViewBinding(final SearchModelActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.video_search_view, "field 'searchView'", SearchView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_video_search, "field 'viewPager'", ViewPager.class);
    target.tabCategoryLayout = Utils.findRequiredViewAsType(source, R.id.tab_video_search, "field 'tabCategoryLayout'", TabLayout.class);
    backLayoutView = Utils.findRequiredView(source, R.id.video_search_back_layout, "method 'back'");
    // Debounced, so rapid repeat taps on the back area are not all forwarded to back().
    backLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SearchModelActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.viewPager = null;
    target.tabCategoryLayout = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
