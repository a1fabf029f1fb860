/*
 * Connects TeamAgentDeviceActivity's five view fields to views under a root view and wires two
 * click targets: the back view calls back() and tv_device_ok calls deviceRight(). The one-argument
 * constructor searches the window's decor view, so the content view must be set first. Missing ids
 * or views of the wrong type make the lookups throw with a message naming the field or method.
 * unbind clears the fields and both listeners, and a second call throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamAgentDeviceActivity_ViewBinding implements Unbinder {
  private TeamAgentDeviceActivity target;

  /**
   * Neither click view is stored on the activity, so these two fields are the only references
   * unbind has for detaching their listeners.
   */
  private View backView;

  private View okView;

  public TeamAgentDeviceActivity_ViewBinding(TeamAgentDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamAgentDeviceActivity_ViewBinding(final TeamAgentDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.team_device_recylerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.team_device_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.team_device_search_view, "field 'searchView'", SearchView.class);
    target.tvDeviceSum = Utils.findRequiredViewAsType(source, R.id.tv_device_sum, "field 'tvDeviceSum'", TextView.class);
    target.tvDeviceSN = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'tvDeviceSN'", TextView.class);
    // The back id comes from a different R class than the other ids, yet the same layout must
    // still contain a view with it.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_ok, "method 'deviceRight'");
    okView = view;
    // Repeated taps on the confirm view that arrive before the first has been handled are dropped,
    // which limits duplicate deviceRight calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceRight();
      }
    });
  }

  @Override
  public void unbind() {
    TeamAgentDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are cleared lets the check above reject a repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.searchView = null;
    target.tvDeviceSum = null;
    target.tvDeviceSN = null;

    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
