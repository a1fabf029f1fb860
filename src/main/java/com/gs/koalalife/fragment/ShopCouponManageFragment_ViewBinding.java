/*
 * Fills ShopCouponManageFragment's refresh layout and list fields from the inflated view, and
 * clears them again. The constructor looks up each view by id and fails if it is missing or of the
 * wrong type.
 */
package com.gs.koalalife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCouponManageFragment_ViewBinding implements Unbinder {
  private ShopCouponManageFragment target;

  public ShopCouponManageFragment_ViewBinding(ShopCouponManageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_coupon_manage, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_coupon_manage, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCouponManageFragment target = this.target;
    // unbind may run once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
