/*
 * Connects TeamAgentMerchantActivity's seven display fields and three click handlers to views in
 * its layout. The constructor looks up each required view in source, assigns the display fields on
 * the target, and attaches debounced click listeners that call back, merchantSetting and
 * viewPerform. It keeps the three clickable views so unbind can detach them later. unbind works
 * once: it nulls the target's fields, removes the listeners, and throws IllegalStateException on a
 * second call.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamAgentMerchantActivity_ViewBinding implements Unbinder {
  private TeamAgentMerchantActivity target;

  private View backView;

  private View merchantSettingView;

  private View viewPerformView;

  /**
   * Binds against the activity window's decor view, so setContentView must already have run or the
   * required lookups fail.
   */
  public TeamAgentMerchantActivity_ViewBinding(TeamAgentMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamAgentMerchantActivity_ViewBinding(final TeamAgentMerchantActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // description names the binding that failed.
    target.ivAgentMerchant = Utils.findRequiredViewAsType(source, R.id.iv_agent_merchant, "field 'ivAgentMerchant'", CircleImageView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvClearAmount = Utils.findRequiredViewAsType(source, R.id.tv_clear_amount, "field 'tvClearAmount'", TextView.class);
    target.tvMachineNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_num, "field 'tvMachineNum'", TextView.class);
    target.tvMachineOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_open_num, "field 'tvMachineOpenNum'", TextView.class);
    target.tvMachineActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_active_num, "field 'tvMachineActiveNum'", TextView.class);
    target.tvMachineStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_store_num, "field 'tvMachineStoreNum'", TextView.class);
    // The local view variable is reused for each clickable view, so each one is also stored in its
    // own field for unbind.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap fires the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_setting, "method 'merchantSetting'");
    merchantSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_perform, "method 'viewPerform'");
    viewPerformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPerform();
      }
    });
  }

  @Override
  public void unbind() {
    TeamAgentMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a second unbind call throw.
    this.target = null;

    target.ivAgentMerchant = null;
    target.tvAgentName = null;
    target.tvClearAmount = null;
    target.tvMachineNum = null;
    target.tvMachineOpenNum = null;
    target.tvMachineActiveNum = null;
    target.tvMachineStoreNum = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    merchantSettingView.setOnClickListener(null);
    merchantSettingView = null;
    viewPerformView.setOnClickListener(null);
    viewPerformView = null;
  }
}
