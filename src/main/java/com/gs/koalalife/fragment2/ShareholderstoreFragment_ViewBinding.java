/*
 * Binds ShareholderstoreFragment's list and refresh layout by id and clears both references in
 * unbind. No click listeners are attached. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareholderstoreFragment_ViewBinding implements Unbinder {
  private ShareholderstoreFragment target;

  public ShareholderstoreFragment_ViewBinding(ShareholderstoreFragment target, View source) {
    this.target = target;

    target.rankRecylerview = Utils.findRequiredViewAsType(source, R.id.rank_recylerview, "field 'rankRecylerview'", RecyclerView.class);
    target.rankRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rank_refreshLayout, "field 'rankRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShareholderstoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.rankRecylerview = null;
    target.rankRefreshLayout = null;
  }
}
