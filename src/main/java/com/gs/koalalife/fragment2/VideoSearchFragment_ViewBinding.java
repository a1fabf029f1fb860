/*
 * Binds the refresh layout and the recycler view of VideoSearchFragment to their views by id, and
 * clears both fields again on unbind.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoSearchFragment_ViewBinding implements Unbinder {
  private VideoSearchFragment target;

  public VideoSearchFragment_ViewBinding(VideoSearchFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_video_search, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_video_search, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoSearchFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
