/*
 * Binds CloudpayDetailActivity's six text view fields and its two click targets to views found
 * under a root view. Each required lookup throws if the id is missing. The back button and the
 * copy text get debounced listeners that forward to the activity's onClick. unbind nulls the
 * fields, detaches both listeners and may run once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class CloudpayDetailActivity_ViewBinding implements Unbinder {
  /**
   * It becomes null after unbind, which the guard there checks.
   */
  private CloudpayDetailActivity target;

  /**
   * The views with listeners are kept so unbind can remove those listeners.
   */
  private View view2131296581;

  private View view2131299981;

  public CloudpayDetailActivity_ViewBinding(CloudpayDetailActivity target) {
    // The decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public CloudpayDetailActivity_ViewBinding(final CloudpayDetailActivity target, View source) {
    this.target = target;

    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPaySerialNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_serial_no, "field 'tvPaySerialNo'", TextView.class);
    target.tvPayArriveType = Utils.findRequiredViewAsType(source, R.id.tv_pay_arrive_type, "field 'tvPayArriveType'", TextView.class);
    target.tvBankno = Utils.findRequiredViewAsType(source, R.id.tv_bankno, "field 'tvBankno'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    View view;
    // The back view is bound for its click only: no field receives it, so it is kept solely in
    // this class for unbind.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'onClick'");
    view2131296581 = view;
    // Debouncing drops fast repeat taps, so one quick double tap triggers a single finish or a
    // single copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doubleclick_copy, "method 'onClick'");
    view2131299981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudpayDetailActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayAmount = null;
    target.tvPaySerialNo = null;
    target.tvPayArriveType = null;
    target.tvBankno = null;
    target.tvPayment = null;
    target.tvPayTime = null;

    // Removing the listener breaks the view's reference back to the activity through the
    // forwarding listener.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131299981.setOnClickListener(null);
    view2131299981 = null;
  }
}
