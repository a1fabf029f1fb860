/*
 * Binds the three annotated view fields of WorkFragment from the inflated view, and clears them
 * again on unbind. The constructor finds each one by id with findRequiredViewAsType, which fails
 * if the view is missing or has the wrong type.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.linearLayout = null;
  }
}
