/*
 * Connects a StoreZupFragment to three required views of its inflated layout. Each view is looked
 * up by id and assigned to the matching field, cast to that field's declared type. unbind nulls
 * the same fields, so the fragment no longer holds them.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreZupFragment_ViewBinding implements Unbinder {
  private StoreZupFragment target;

  public StoreZupFragment_ViewBinding(StoreZupFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_my_favor, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreZupFragment target = this.target;
    // Only one unbind is allowed. target is nulled right after this check, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.linearLayout = null;
    target.recyclerView = null;
  }
}
