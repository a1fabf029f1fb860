/*
 * Binds ProfitOrderDetailActivity's six text views by id from a source view and sends clicks on
 * the back row to back(). unbind clears those fields and the back listener, and it throws if
 * called twice.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ProfitOrderDetailActivity_ViewBinding implements Unbinder {
  private ProfitOrderDetailActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view7f0909fa;

  public ProfitOrderDetailActivity_ViewBinding(ProfitOrderDetailActivity target) {
    // Uses the decor view as the source, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitOrderDetailActivity_ViewBinding(final ProfitOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or belongs to a view that is not a
    // TextView.
    target.tvDealOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_deal_order_no, "field 'tvDealOrderNo'", TextView.class);
    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.tv_deal_name, "field 'tvDealName'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tvProfitAmount'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view7f0909fa = view;
    // Repeat clicks that arrive in quick succession are ignored, so back() runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitOrderDetailActivity target = this.target;
    // Nulling target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealOrderNo = null;
    target.tvDealName = null;
    target.tvAgent = null;
    target.tvProfitAmount = null;
    target.tvDealAmount = null;
    target.tvTime = null;

    // Removes the listener so the view no longer holds the activity.
    view7f0909fa.setOnClickListener(null);
    view7f0909fa = null;
  }
}
