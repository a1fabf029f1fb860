/*
 * Looks up the refresh layout and the grid's RecyclerView by id into NewMerchatFragment's fields,
 * throwing with the field name if either is missing or of another type. unbind clears both fields
 * and throws if called a second time.
 */
package com.gs.koalalife.fragment3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMerchatFragment_ViewBinding implements Unbinder {
  private NewMerchatFragment target;

  public NewMerchatFragment_ViewBinding(NewMerchatFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_qrcode_share, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_qrcode_share, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMerchatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a destroyed layout.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
