/*
 * Binds FollowFragment's three annotated views by id from the inflated source view and clears them
 * again on unbind.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the string names
    // the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_fl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_fl, "field 'recyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll_fl, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind throws, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.fastScroller = null;
  }
}
