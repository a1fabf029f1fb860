/*
 * Lets a shop ship an order: the order arrives in one of two intent extras, the receiver's name,
 * phone and address are shown, and the user enters a logistics company and a waybill number.
 * Tapping the delivery button checks both inputs, posts them with the order id, and on a success
 * code opens ShopOrderDetailActivity for the same order and closes this screen. setRootView
 * supplies the layout, and initView reads the extras and fills the views.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.OrderDetail;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 订单发货
 */
public class ShopOrderDeliveryActivity extends BaseActivity {
    public static final String TAG = "ShopOrderDeliveryActivity";
    @BindView(R.id.tv_order_receiver_name)
    TextView tvOrderReceiptName;
    @BindView(R.id.tv_order_receiver_address)
    TextView tvOrderReceiptAddress;
    @BindView(R.id.et_order_logistics_company)
    EditText etOrderWayname;//物流公司
    @BindView(R.id.et_order_input_logistics_no)
    EditText etOrderWaybill;

    /**
     * Set when the order comes from the ORDER_TYPE_SHOP extra; null if that extra is absent.
     */
    private OrderInfo.DataBean dataBean;
    /**
     * Set from the ORDER_TYPE_SHOP_DETAIL extra; either source, both, or neither may be present.
     */
    private OrderDetail.DataBean orderDetailBean;

    /**
     * Stays null if neither extra was supplied, in which case delivery sends nothing.
     */
    private String orderId;

    private String wayname;
    private String waybill;


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_order_delivery);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        dataBean = (OrderInfo.DataBean) intent.getSerializableExtra("ORDER_TYPE_SHOP");
        orderDetailBean = (OrderDetail.DataBean) intent.getSerializableExtra("ORDER_TYPE_SHOP_DETAIL");


        if (dataBean != null) {
            orderId = dataBean.orderid;
        }
        // Checked after dataBean, so when both extras are given the detail's id wins: list id A
        // and detail id B give orderId B.
        if (orderDetailBean != null) {
            orderId = orderDetailBean.orderid;
        }
        bindDataView();
    }


    private void bindDataView() {
        if (dataBean != null) {
            // Name and mobile are joined with one space; a null field shows as "null" because Java
            // string concatenation renders it that way.
            tvOrderReceiptName.setText(dataBean.receipt_name + " " + dataBean.receipt_mobile);
            tvOrderReceiptAddress.setText(dataBean.receipt_address);
        }
        // Same precedence as initView: with both beans present, the detail's receiver data
        // overwrites the list's; with neither, the views keep their layout text.
        if (orderDetailBean != null) {
            tvOrderReceiptName.setText(orderDetailBean.receipt_name + " " + orderDetailBean.receipt_mobile);
            tvOrderReceiptAddress.setText(orderDetailBean.receipt_address);
        }
    }


    @OnClick(R.id.btn_order_delivery_now)
    public void delivery() {
        //物流名称
        wayname = etOrderWayname.getText().toString();
        // Company is checked before waybill; the first empty one shows its own toast and returns,
        // so no request is sent.
        if (wayname == null || TextUtils.isEmpty(wayname)) {
            ToastUtil.showToast("请输入物流公司名称");
            return;
        }
        //物流单号
        waybill = etOrderWaybill.getText().toString();
        if (waybill == null || TextUtils.isEmpty(waybill)) {
            ToastUtil.showToast("请输入物流单号");
            return;
        }
        // With no order id the method ends silently, with neither a toast nor a request.
        if (orderId != null) {
            // Starts from the common parameter map and adds the three delivery fields to it.
            Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
            requestStr.put("orderid", orderId);
            requestStr.put("wayname", wayname);
            requestStr.put("waybill", waybill);
            // The loading indicator goes up before the call, and each callback hides it first,
            // whatever the outcome.
            startLoading("");
            OkHttpUtils
                    .post()
                    .url("https://api.example/api.php/good/goodOrderSend")
                    .params(requestStr)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            stopLoading();
                            ToastUtil.showToast("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            stopLoading();
                            Result result = FastJsonUtil.parseObject(response, Result.class);
                            // Only the success code moves on; any other code, or a response that
                            // does not parse, leaves the user on this screen with no message.
                            if (result != null && result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                ToastUtil.showToast("订单发货成功");
                                // The bean passed under "orderbean" carries only orderid and
                                // order_type.
                                OrderInfo.DataBean bean = new OrderInfo.DataBean();
                                bean.orderid = orderId;
                                bean.order_type = Constants.KEY.ORDER_TYPE_SHOP;
                                Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                                intent.putExtra("orderbean", bean);
                                mContext.startActivity(intent);
                                // Finishing means pressing back from the detail screen does not
                                // return to this filled-in form.
                                finish();
                            }
                        }
                    });
        }
    }
}
