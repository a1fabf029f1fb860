/*
 * Binds NearbyFragment's three view fields by id from the given root view, and throws if a view is
 * missing or of the wrong type. unbind sets those fields back to null; a second call throws
 * IllegalStateException.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_nb, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_nb, "field 'recyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll_nb, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    // The target is cleared after the first unbind, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.fastScroller = null;
  }
}
