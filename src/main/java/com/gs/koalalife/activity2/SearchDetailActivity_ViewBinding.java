/*
 * Binds SearchDetailActivity's search box, refresh layout and grid by id, and sends taps on the
 * back layout to the activity's back method. The back layout has no activity field, only a
 * listener, so this object holds the one reference needed to detach it. unbind may run only once:
 * it nulls the three fields and removes that listener.
 */
package com.gs.koalalife.activity2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  private View backLayoutView;

  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDetailActivity_ViewBinding(final SearchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.detail_search_view, "field 'searchView'", SearchView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_search_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_detail, "field 'recyclerView'", RecyclerView.class);
    // The view is required, so a layout without this id makes construction throw.
    view = Utils.findRequiredView(source, R.id.video_detail_back_layout, "method 'back'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SearchDetailActivity target = this.target;
    // A second unbind finds target already cleared by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
