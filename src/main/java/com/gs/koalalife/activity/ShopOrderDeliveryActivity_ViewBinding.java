/*
 * Binds ShopOrderDeliveryActivity's two receiver TextViews and two input EditTexts, and sends
 * debounced clicks on the delivery button to target.delivery(); unbind later clears those fields
 * and that listener.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopOrderDeliveryActivity_ViewBinding implements Unbinder {
  private ShopOrderDeliveryActivity target;

  private View view2131296745;

  /**
   * The decor view must already contain the layout, so this runs only after setContentView;
   * otherwise the required lookups throw.
   */
  public ShopOrderDeliveryActivity_ViewBinding(ShopOrderDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderDeliveryActivity_ViewBinding(final ShopOrderDeliveryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOrderReceiptName = Utils.findRequiredViewAsType(source, R.id.tv_order_receiver_name, "field 'tvOrderReceiptName'", TextView.class);
    target.tvOrderReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_receiver_address, "field 'tvOrderReceiptAddress'", TextView.class);
    target.etOrderWaybill = Utils.findRequiredViewAsType(source, R.id.et_order_input_logistics_no, "field 'etOrderWaybill'", EditText.class);
    target.etOrderWayname = Utils.findRequiredViewAsType(source, R.id.et_order_logistics_company, "field 'etOrderWayname'", EditText.class);
    // The button has no field; its reference is kept only so unbind can remove the listener, which
    // captures target.
    view = Utils.findRequiredView(source, R.id.btn_order_delivery_now, "method 'delivery'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delivery();
      }
    });
  }

  @Override
  public void unbind() {
    ShopOrderDeliveryActivity target = this.target;
    // Nulling this.target before clearing makes a second unbind call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderReceiptName = null;
    target.tvOrderReceiptAddress = null;
    target.etOrderWaybill = null;
    target.etOrderWayname = null;

    view2131296745.setOnClickListener(null);
    view2131296745 = null;
  }
}
