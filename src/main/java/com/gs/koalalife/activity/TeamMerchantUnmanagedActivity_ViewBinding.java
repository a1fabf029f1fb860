/*
 * Connects TeamMerchantUnmanagedActivity to its layout. The constructor looks up the list, the
 * refresh layout and the search view by id, stores them in the activity, and routes back-view
 * clicks to back(). unbind() undoes this and fails if called again.
 */
package com.gs.koalalife.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamMerchantUnmanagedActivity_ViewBinding implements Unbinder {
  private TeamMerchantUnmanagedActivity target;

  private View backView;

  @UiThread
  public TeamMerchantUnmanagedActivity_ViewBinding(TeamMerchantUnmanagedActivity target) {
    // Without a given root, lookup starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMerchantUnmanagedActivity_ViewBinding(final TeamMerchantUnmanagedActivity target,
      View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_unmanage_recylerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.merchant_unmanage_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.merchant_unmanage_search_view, "field 'searchView'", SearchView.class);
    View view;
    // The back id is taken from another library's R class, unlike the other ids here.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    // Debounced, so rapid repeat taps are filtered before back() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMerchantUnmanagedActivity target = this.target;
    // A repeated unbind() throws here instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.searchView = null;

    // Detaching the listener releases the anonymous class that still holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
