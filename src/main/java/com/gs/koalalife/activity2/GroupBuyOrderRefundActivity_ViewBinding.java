/*
 * Binds the refund screen's views and click handlers onto a GroupBuyOrderRefundActivity instance.
 * The constructor finds each required view in the source view and assigns it to the activity's
 * fields. It wires the cause text, back button and explanation row to the activity's methods, and
 * keeps those clickable views so that unbind can detach their listeners and release every
 * reference.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.AmountView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupBuyOrderRefundActivity_ViewBinding implements Unbinder {
  private GroupBuyOrderRefundActivity target;

  private View view7f090ed1;

  private View view7f090145;

  private View view7f090a74;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public GroupBuyOrderRefundActivity_ViewBinding(GroupBuyOrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyOrderRefundActivity_ViewBinding(final GroupBuyOrderRefundActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivGroupbuyEventAvatar = Utils.findRequiredViewAsType(source, R.id.iv_groupbuy_event_avatar, "field 'ivGroupbuyEventAvatar'", RoundedImageView.class);
    target.tvGroupbuyEventName = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_event_name, "field 'tvGroupbuyEventName'", TextView.class);
    target.tvGroupbuyUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_unit_price, "field 'tvGroupbuyUnitPrice'", TextView.class);
    // The cause text is both a field and a click target. One lookup serves both, and clicks go to
    // tvRefundCause.
    view = Utils.findRequiredView(source, R.id.tv_groupbuy_refund_cause, "field 'tvGroupbuyRefundCause' and method 'tvRefundCause'");
    target.tvGroupbuyRefundCause = Utils.castView(view, R.id.tv_groupbuy_refund_cause, "field 'tvGroupbuyRefundCause'", TextView.class);
    view7f090ed1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRefundCause();
      }
    });
    target.tvGroupbuyRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_refund_num, "field 'tvGroupbuyRefundNum'", TextView.class);
    target.tvGroupbuyRefundAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_refund_amount_value, "field 'tvGroupbuyRefundAmountValue'", TextView.class);
    target.etGroupbuyInputRefund = Utils.findRequiredViewAsType(source, R.id.et_groupbuy_input_refund, "field 'etGroupbuyInputRefund'", EditText.class);
    target.amountViewRefund = Utils.findRequiredViewAsType(source, R.id.amount_view_refund, "field 'amountViewRefund'", AmountView.class);
    // The submit button is bound only as a field. Its click is set in the activity's initView, not
    // here.
    target.btnRefundSubmit = Utils.findRequiredViewAsType(source, R.id.btn_refund_submit, "field 'btnRefundSubmit'", Button.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The explanation row is only a click target, so its only reference is held here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_refund_say, "method 'rlRefundSay'");
    view7f090a74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRefundSay();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderRefundActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupbuyEventAvatar = null;
    target.tvGroupbuyEventName = null;
    target.tvGroupbuyUnitPrice = null;
    target.tvGroupbuyRefundCause = null;
    target.tvGroupbuyRefundNum = null;
    target.tvGroupbuyRefundAmountValue = null;
    target.etGroupbuyInputRefund = null;
    target.amountViewRefund = null;
    target.btnRefundSubmit = null;

    // Clearing the listeners removes the anonymous listeners, which hold target, from the views.
    view7f090ed1.setOnClickListener(null);
    view7f090ed1 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090a74.setOnClickListener(null);
    view7f090a74 = null;
  }
}
