/*
 * Looks up the refresh layout and the order list's RecyclerView by id into OrderManageFragment's
 * fields, throwing with the field name if either is missing or of another type. unbind clears both
 * fields and throws if called a second time.
 */
package com.gs.koalalife.fragment3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderManageFragment_ViewBinding implements Unbinder {
  private OrderManageFragment target;

  public OrderManageFragment_ViewBinding(OrderManageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_order_manage, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_manage, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a destroyed layout.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
