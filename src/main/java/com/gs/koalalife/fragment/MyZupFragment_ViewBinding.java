/*
 * Binds MyZupFragment's grid, refresh layout, toolbar and floating image by id, checking each
 * view's type. No listeners are attached. unbind nulls the four fields and throws if it is called
 * a second time.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyZupFragment_ViewBinding implements Unbinder {
  private MyZupFragment target;

  public MyZupFragment_ViewBinding(MyZupFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.post_work, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyZupFragment target = this.target;
    // target is nulled after the first call, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.linearLayout = null;
    target.recyclerView = null;
    target.imageView = null;
  }
}
