/*
 * Fills ShopDetailFragment's refresh layout and grid fields from the inflated view, and clears
 * them again. The constructor looks up each view by id and fails if it is missing or of the wrong
 * type.
 */
package com.gs.koalalife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailFragment_ViewBinding implements Unbinder {
  private ShopDetailFragment target;

  public ShopDetailFragment_ViewBinding(ShopDetailFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_goods_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_detail, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, both fields are null, which is the case the fragment's response callbacks check
    // for.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
