/*
 * Binds each view field of ShopOrderDetailActivity to its layout view by id and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. Butter Knife's findRequiredViewAsType fails when a
 * view is missing or of the wrong type, and its message names the field. unbind nulls target
 * before clearing the fields, so calling it twice throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which marks this binding as
   * cleared.
   */
  private ShopOrderDetailActivity target;

  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the lookup fails.
    target.orderDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_goods_detail, "field 'orderDetailRecyclerView'", RecyclerView.class);
    target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tvOrderTotalAmount'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvShippingInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_shipping_info_detail, "field 'tvShippingInfo'", TextView.class);
    target.tvOrderShippingInfoName = Utils.findRequiredViewAsType(source, R.id.tv_order_shipping_info_name, "field 'tvOrderShippingInfoName'", TextView.class);
    target.tvOrderShippingInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_shipping_info_address, "field 'tvOrderShippingInfoAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.rlBtnOrderDelivery = Utils.findRequiredViewAsType(source, R.id.rl_btn_order_detail_delivery, "field 'rlBtnOrderDelivery'", RelativeLayout.class);
    target.btnOrderDetailPay = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_pay, "field 'btnOrderDetailPay'", Button.class);
    target.btnOrderDetailOperation = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_operation, "field 'btnOrderDetailOperation'", Button.class);
    target.btnOrderDetailDelivery = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_delivery, "field 'btnOrderDetailDelivery'", Button.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.coupon_name = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'coupon_name'", TextView.class);
    target.reduce_cost = Utils.findRequiredViewAsType(source, R.id.reduce_cost, "field 'reduce_cost'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding these views once the binding is
    // cleared.
    target.orderDetailRecyclerView = null;
    target.tvOrderDetailStatus = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderTotalAmount = null;
    target.tvOrderTotal = null;
    target.tvShippingInfo = null;
    target.tvOrderShippingInfoName = null;
    target.tvOrderShippingInfoAddress = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderRemark = null;
    target.rlBtnOrderDelivery = null;
    target.btnOrderDetailPay = null;
    target.btnOrderDetailOperation = null;
    target.btnOrderDetailDelivery = null;
    target.line = null;
    target.coupon_name = null;
    target.reduce_cost = null;
  }
}
