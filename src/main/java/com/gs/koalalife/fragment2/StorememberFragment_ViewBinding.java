/*
 * Connects a StorememberFragment to its list view and refresh layout. Each one is looked up by id
 * in the inflated layout and cast to its field type. unbind releases both fields.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StorememberFragment_ViewBinding implements Unbinder {
  private StorememberFragment target;

  public StorememberFragment_ViewBinding(StorememberFragment target, View source) {
    this.target = target;

    target.rankRecylerview = Utils.findRequiredViewAsType(source, R.id.rank_recylerview, "field 'rankRecylerview'", RecyclerView.class);
    target.rankRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rank_refreshLayout, "field 'rankRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StorememberFragment target = this.target;
    // Guards against a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankRecylerview = null;
    target.rankRefreshLayout = null;
  }
}
