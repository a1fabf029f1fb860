/*
 * Binds the goods fragment's two view fields: the constructor looks up the refresh layout and the
 * list in the inflated view by id and fails if either is missing or has another type. unbind
 * clears both fields and drops the target, so a second unbind throws.
 */
package com.gs.koalalife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodsManageFragment_ViewBinding implements Unbinder {
  private ShopGoodsManageFragment target;

  public ShopGoodsManageFragment_ViewBinding(ShopGoodsManageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_goods_manage, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_manage, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
