/*
 * Binds fifteen views from a layout into fields of a PerformFragment and later releases them. The
 * constructor looks up each id inside the given source view, casts the view to the field's type
 * and stores it on the target. unbind clears the same fields and drops the target, so it works
 * once per construction.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class PerformFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private PerformFragment target;

  public PerformFragment_ViewBinding(PerformFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view has a different type; the
    // quoted text names the field in that failure message.
    target.rlPerformDate = Utils.findRequiredViewAsType(source, R.id.rl_perform_date, "field 'rlPerformDate'", RelativeLayout.class);
    target.rlPerformSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_perform_select_time, "field 'rlPerformSelectTime'", RelativeLayout.class);
    target.tvPerformSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_perform_select_time, "field 'tvPerformSelectTime'", TextView.class);
    target.tvPerformShowTime = Utils.findRequiredViewAsType(source, R.id.tv_perform_show_time, "field 'tvPerformShowTime'", TextView.class);
    target.llPerformGeneral = Utils.findRequiredViewAsType(source, R.id.ll_perform_general, "field 'llPerformGeneral'", LinearLayout.class);
    target.tvQrcodeView = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_view, "field 'tvQrcodeView'", TextView.class);
    target.tvMposView = Utils.findRequiredViewAsType(source, R.id.tv_mpos_view, "field 'tvMposView'", TextView.class);
    target.tvPerformDealTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_perform_deal_total_value, "field 'tvPerformDealTotalValue'", TextView.class);
    target.tvDealTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_num, "field 'tvDealTotalNum'", TextView.class);
    // Field names and ids do not always match here (tvPosTotal reads tv_mpos_total_amount,
    // tvPurchase reads tv_online_deal_num), so search by id when changing the layout.
    target.tvPosTotal = Utils.findRequiredViewAsType(source, R.id.tv_mpos_total_amount, "field 'tvPosTotal'", TextView.class);
    target.tvPosNum = Utils.findRequiredViewAsType(source, R.id.tv_mpos_total_num, "field 'tvPosNum'", TextView.class);
    target.tvBindNum = Utils.findRequiredViewAsType(source, R.id.tv_mpos_bind_num, "field 'tvBindNum'", TextView.class);
    target.tvAssignNum = Utils.findRequiredViewAsType(source, R.id.tv_assign_num, "field 'tvAssignNum'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_online_deal_num, "field 'tvPurchase'", TextView.class);
    target.tvAgentNum = Utils.findRequiredViewAsType(source, R.id.tv_agent_num, "field 'tvAgentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and this.target is nulled before the fields are cleared, so a
    // second call reaches the exception instead of clearing twice.
    PerformFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no references into the old view
    // hierarchy.
    target.rlPerformDate = null;
    target.rlPerformSelectTime = null;
    target.tvPerformSelectTime = null;
    target.tvPerformShowTime = null;
    target.llPerformGeneral = null;
    target.tvQrcodeView = null;
    target.tvMposView = null;
    target.tvPerformDealTotalValue = null;
    target.tvDealTotalNum = null;
    target.tvPosTotal = null;
    target.tvPosNum = null;
    target.tvBindNum = null;
    target.tvAssignNum = null;
    target.tvPurchase = null;
    target.tvAgentNum = null;
  }
}
