/*
 * Fills each of the activity's bound view fields by looking up its id under a root view and
 * casting it to the field's type. unbind later sets every one of those fields to null and then
 * refuses a second call. Fields without a binding annotation, such as the clipboard fields, are
 * left untouched.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class SDShopOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind, where it is set to null; that null value is what detects a
     * repeated unbind.
     */
    private SDShopOrderDetailActivity target;

    public SDShopOrderDetailActivity_ViewBinding(SDShopOrderDetailActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public SDShopOrderDetailActivity_ViewBinding(SDShopOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source with the given type; the quoted field
        // name is used in the error raised when it does not.
        target.orderDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_goods_detail, "field 'orderDetailRecyclerView'", RecyclerView.class);
        target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
        target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
        target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tvOrderTotalAmount'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.tvShippingInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_shipping_info_detail, "field 'tvShippingInfo'", TextView.class);
        target.tvOrderShippingInfoName = Utils.findRequiredViewAsType(source, R.id.tv_order_shipping_info_name, "field 'tvOrderShippingInfoName'", TextView.class);
        target.tvOrderShippingInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_shipping_info_address, "field 'tvOrderShippingInfoAddress'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.fz = Utils.findRequiredViewAsType(source, R.id.fz, "field 'fz'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        target.rlBtnOrderDelivery = Utils.findRequiredViewAsType(source, R.id.rl_btn_order_detail_delivery, "field 'rlBtnOrderDelivery'", RelativeLayout.class);
        target.btnOrderDetailPay = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_pay, "field 'btnOrderDetailPay'", Button.class);
        target.btnOrderDetailOperation = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_operation, "field 'btnOrderDetailOperation'", Button.class);
    }

    @Override
    public void unbind() {
        SDShopOrderDetailActivity target = this.target;
        // A second unbind throws here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references keeps the activity from holding views after unbinding, so the
        // fields must not be read afterwards.
        target.orderDetailRecyclerView = null;
        target.tvOrderDetailStatus = null;
        target.tvOrderTotalPrice = null;
        target.tvOrderTotalAmount = null;
        target.tvOrderTotal = null;
        target.tvShippingInfo = null;
        target.tvOrderShippingInfoName = null;
        target.tvOrderShippingInfoAddress = null;
        target.tvOrderNo = null;
        target.fz = null;
        target.tvOrderTime = null;
        target.tvOrderRemark = null;
        target.rlBtnOrderDelivery = null;
        target.btnOrderDetailPay = null;
        target.btnOrderDetailOperation = null;
    }
}
