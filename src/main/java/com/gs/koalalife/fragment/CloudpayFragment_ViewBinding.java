/*
 * Binds CloudpayFragment's five @BindView fields to views found by id under the source view, and
 * clears them again on unbind. The constructor fails through findRequiredViewAsType when a view is
 * missing or has the wrong type, naming the field in the message. unbind works once: a second call
 * throws IllegalStateException. After it, the fragment's view fields are null, which is why its
 * reply handlers check refreshLayout.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudpayFragment_ViewBinding implements Unbinder {
  private CloudpayFragment target;

  public CloudpayFragment_ViewBinding(CloudpayFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_cloudpay_manage, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_cloudpay_manage, "field 'recyclerView'", RecyclerView.class);
    target.tvCloudReceive = Utils.findRequiredViewAsType(source, R.id.tv_cloud_receive, "field 'tvCloudReceive'", TextView.class);
    target.tvCloudpayTotal = Utils.findRequiredViewAsType(source, R.id.tv_cloudpay_total, "field 'tvCloudpayTotal'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudpayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvCloudReceive = null;
    target.tvCloudpayTotal = null;
    target.tvNoData = null;
  }
}
