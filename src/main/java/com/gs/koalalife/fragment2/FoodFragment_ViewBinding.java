/*
 * Binds FoodFragment's list, refresh layout and button by id from the inflated source view and
 * clears those fields again on unbind.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  @UiThread
  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, and the message names the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_goods_manage, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_manage, "field 'recyclerView'", RecyclerView.class);
    target.xzsp = Utils.findRequiredViewAsType(source, R.id.xzsp, "field 'xzsp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodFragment target = this.target;
    // Only the first unbind succeeds, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.xzsp = null;
  }
}
