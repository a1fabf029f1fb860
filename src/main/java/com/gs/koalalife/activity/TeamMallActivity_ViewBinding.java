/*
 * Connects TeamMallActivity to its layout. The constructor looks up the refresh layout, the list
 * and the gift image by id, stores them in the activity's fields, and sends clicks on the back and
 * policy views to back() and policy(). unbind() reverses all of this and may run only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamMallActivity_ViewBinding implements Unbinder {
  private TeamMallActivity target;

  /**
   * Kept so that unbind() can detach the click listeners set on these two views.
   */
  private View backView;
  private View policyView;

  @UiThread
  public TeamMallActivity_ViewBinding(TeamMallActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMallActivity_ViewBinding(final TeamMallActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_point_exchange, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_point_exchange, "field 'recyclerView'", RecyclerView.class);
    target.ivGoodsGift = Utils.findRequiredViewAsType(source, R.id.iv_goods_gift, "field 'ivGoodsGift'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    // The debouncing listener filters rapid repeat taps before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mall_right, "method 'policy'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.policy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMallActivity target = this.target;
    // A second unbind() fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivGoodsGift = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
