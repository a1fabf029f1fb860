/*
 * Wires SEGiftlistFragment to its layout by storing the gift list, the empty-state text and the
 * refresh layout in its fields. No click handlers are attached. Each lookup fails if its id is
 * missing or holds another view type. unbind() nulls all three fields and may run only once.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SEGiftlistFragment's views from its layout; unbind() clears them.
 */
public class SEGiftlistFragment_ViewBinding implements Unbinder {
  private SEGiftlistFragment target;

  public SEGiftlistFragment_ViewBinding(SEGiftlistFragment target, View source) {
    this.target = target;

    // The field is recyclerView, but it is looked up under R.id.rv_giftlist. The layout id and the
    // field name need not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_giftlist, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SEGiftlistFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.refreshLayout = null;
  }
}
