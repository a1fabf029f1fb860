/*
 * Connects a StorYHJFragment to two views in its inflated layout and releases them again. The
 * constructor looks up each required view by id and assigns it to the matching field, cast to that
 * field's type. unbind sets those same two fields back to null.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StorYHJFragment_ViewBinding implements Unbinder {
  private StorYHJFragment target;

  public StorYHJFragment_ViewBinding(StorYHJFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_my_favor, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StorYHJFragment target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
