/*
 * Connects RecomentFragment's six view fields to views in its inflated layout, looked up by id.
 * The constructor fails if a required view is missing or has another type. unbind sets the fields
 * back to null, which is what the fragment's null checks on refreshLayout and tvGetDoubi guard
 * against.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.gs.koalalife.widget.CircularProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecomentFragment_ViewBinding implements Unbinder {
  private RecomentFragment target;

  public RecomentFragment_ViewBinding(RecomentFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error when the view is missing or
    // of the wrong class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommend, "field 'recyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
    target.rlWatchVideo = Utils.findRequiredViewAsType(source, R.id.rl_watchvideo, "field 'rlWatchVideo'", RelativeLayout.class);
    target.tuoyuanWatchVideo = Utils.findRequiredViewAsType(source, R.id.tuoyuan_watchvideo, "field 'tuoyuanWatchVideo'", CircularProgressView.class);
    target.tvGetDoubi = Utils.findRequiredViewAsType(source, R.id.tv_getdoubi, "field 'tvGetDoubi'", TextView.class);
  }

  @Override
  public void unbind() {
    RecomentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.fastScroller = null;
    target.rlWatchVideo = null;
    target.tuoyuanWatchVideo = null;
    target.tvGetDoubi = null;
  }
}
