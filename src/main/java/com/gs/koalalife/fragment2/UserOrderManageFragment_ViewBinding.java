/*
 * Connects a UserOrderManageFragment to its refresh layout and its order list view. Each is looked
 * up by id in the inflated layout and cast to the field type. unbind sets both fields back to
 * null.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserOrderManageFragment_ViewBinding implements Unbinder {
  private UserOrderManageFragment target;

  public UserOrderManageFragment_ViewBinding(UserOrderManageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_order_manage, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_manage, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserOrderManageFragment target = this.target;
    // A repeated unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
