/*
 * Shows one shop order's details and lets the viewer act on it, based on the order status and on
 * whether the order type is the user or the shop one. initView reads the order id and type from
 * the launching intent, sets up the goods list and fetches the details. Each successful response
 * refills goodsList and orderDetailBean, then bindDataView fills the views and picks which action
 * buttons to show. The pay, cancel and confirm-receipt buttons each ask for confirmation in a
 * CommonDialog before posting a request. Cancel and confirm re-fetch the details on success; pay
 * hands the server's prepay data to the WeChat pay helper, whose finish callback re-fetches when
 * payment succeeds.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.OrderGoodsAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.Goods;
import com.gs.koalalife.model.OrderDetail;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopOrderDetailActivity extends BaseActivity {
    public static final String TAG = "ShopOrderDetailActivity";
    @BindView(R.id.recyclerview_order_goods_detail)
    RecyclerView orderDetailRecyclerView;
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_order_total_amount)
    TextView tvOrderTotalAmount;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_shipping_info_detail)
    TextView tvShippingInfo;
    @BindView(R.id.tv_order_shipping_info_name)
    TextView tvOrderShippingInfoName;
    @BindView(R.id.tv_order_shipping_info_address)
    TextView tvOrderShippingInfoAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;

    //操作
    @BindView(R.id.rl_btn_order_detail_delivery)
    RelativeLayout rlBtnOrderDelivery;
    @BindView(R.id.btn_order_detail_pay)
    Button btnOrderDetailPay;
    @BindView(R.id.btn_order_detail_operation)
    Button btnOrderDetailOperation;
    @BindView(R.id.btn_order_detail_delivery)
    Button btnOrderDetailDelivery;

    /**
     * Coupon row; bindDataView shows it only when both a coupon name and a reduce cost are
     * present.
     */
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.coupon_name)
    TextView coupon_name;
    @BindView(R.id.reduce_cost)
    TextView reduce_cost;

    private OrderGoodsAdapter orderGoodsAdapter;

    /**
     * Last successfully parsed order detail; null until the first good response. bindDataView
     * reads it, and it is passed whole to the delivery screen.
     */
    private OrderDetail.DataBean orderDetailBean;

    /**
     * Goods shown in the list; emptied at the start of every getData and refilled from the
     * response.
     */
    private List<Goods.GoodsBean> goodsList = new ArrayList<>();

    /**
     * Order id taken from the intent; every request sends it, and getData does nothing while it is
     * null.
     */
    private String orderId;
    /**
     * Compared with Constants.KEY.ORDER_TYPE_USER and ORDER_TYPE_SHOP to decide which buttons the
     * viewer gets.
     */
    private String orderType;
    /**
     * Numeric order status parsed from the response. The default 0 hides all action buttons, and a
     * status that fails to parse leaves the previous value in place.
     */
    private int orderStatus = 0;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_order_detail);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "订单详情";
    }

    @Override
    protected void initView() {
        // The launching intent must carry an OrderInfo.DataBean under "orderbean"; only its
        // orderid and order_type are kept here.
        OrderInfo.DataBean orderInfo = (OrderInfo.DataBean) getIntent().getSerializableExtra("orderbean");
        orderId = orderInfo.orderid;
        orderType = orderInfo.order_type;
        // The adapter and pay callback are set up before the first fetch, so the response has an
        // adapter to hand the goods to.
        initRecyclerView();
        getData();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        orderDetailRecyclerView.setLayoutManager(layoutManager);
        orderDetailRecyclerView.setVerticalScrollBarEnabled(false);
        orderDetailRecyclerView.setHasFixedSize(true);
        orderDetailRecyclerView.setNestedScrollingEnabled(false);
        orderGoodsAdapter = new OrderGoodsAdapter(mContext);
        orderDetailRecyclerView.setAdapter(orderGoodsAdapter);
        // After a payment finishes, its message is always shown, but the details are reloaded only
        // when the payment succeeded and an order id is known.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean result,String ret) {
                ToastUtil.showToast(ret);
                if(orderId !=null && result){
                    getData();
                }
            }
        });
    }

    private void getData(){
        // The list is cleared when the request is sent, not when it returns, so a reload does not
        // append the same goods a second time.
        goodsList.clear();
        if(orderId !=null){
            // Common request parameters come from HttpRequestUtils; only orderid is added here.
            Map<String, String> params = HttpRequestUtils.getRequestStr();
            params.put("orderid",orderId);
            OkHttpUtils.post().url("https://api.example/api.php/user/orderDetails").params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");

                }

                @Override
                public void onResponse(String response, int id) {
                    OrderDetail orderDetail = FastJsonUtil.parseObject(response, OrderDetail.class);
                    // Only a success code goes further. A failed parse or any other code leaves
                    // the views as they were, without a message.
                    if(orderDetail !=null && orderDetail.getResult().getCode() == Constant.CODE_SUCCESS){
                        try {
                            orderDetailBean = orderDetail.getData();
                            if(orderDetailBean !=null){
                                if(orderDetailBean.goods !=null ){
                                    goodsList.addAll(orderDetailBean.goods);
                                }
                                // A non-numeric status throws NumberFormatException, caught below,
                                // which skips the adapter update and bindDataView for this
                                // response.
                                orderStatus = Integer.parseInt(orderDetailBean.status);
                            }
                            // An existing adapter is given the new goods and set on the list
                            // again; without one, initRecyclerView builds it.
                            if(orderGoodsAdapter !=null){
                                orderGoodsAdapter.addData(goodsList);
                                orderDetailRecyclerView.setAdapter(orderGoodsAdapter);
                            }else {
                                initRecyclerView();
                            }
                            bindDataView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Copies the detail fields into the views, then chooses the buttons from orderStatus and
     * orderType. Listeners are attached on every call, and since setOnClickListener replaces the
     * previous one they do not stack.
     */
    private void bindDataView(){
        if(orderDetailBean !=null ){
            tvOrderDetailStatus.setText(orderDetailBean.status_name);
            tvOrderTotalPrice.setText("¥ " +orderDetailBean.amount);
            tvOrderTotalAmount.setText("¥ "+orderDetailBean.payamount);
            tvOrderTotal.setText("共"+orderDetailBean.num+"件商品,实付款");
            // The carrier line is written only when both carrier name and waybill are non-empty,
            // as "name:waybill"; otherwise the view keeps its earlier text.
            if(orderDetailBean.wayname !=null && orderDetailBean.waybill != null && !TextUtils.isEmpty(orderDetailBean.wayname) && !TextUtils.isEmpty(orderDetailBean.waybill)){
                tvShippingInfo.setText(orderDetailBean.wayname + ":" + orderDetailBean.waybill);
            }
            if(orderDetailBean.receipt_name !=null && orderDetailBean.receipt_mobile != null && !TextUtils.isEmpty(orderDetailBean.receipt_name) && !TextUtils.isEmpty(orderDetailBean.receipt_mobile)){
                tvOrderShippingInfoName.setText(orderDetailBean.receipt_name + ":" + orderDetailBean.receipt_mobile);
            }
            tvOrderShippingInfoAddress.setText(orderDetailBean.receipt_address);
            tvOrderNo.setText(orderDetailBean.orderid);
            // addtime is a string of seconds since the epoch. Long.valueOf parses it, and
            // formatData turns it into local time; "0" gives an empty string.
            tvOrderTime.setText(formatData("yyyy-MM-dd HH:mm:ss", Long.valueOf(orderDetailBean.addtime)));
            tvOrderRemark.setText(orderDetailBean.remark);
        // Visibility needs both coupon fields, but both texts are set anyway, so a missing reduce
        // cost still yields "¥ " followed by null in a hidden row.
        if(!TextUtils.isEmpty(orderDetailBean.coupon_name) && !TextUtils.isEmpty(orderDetailBean.reduce_cost)){
                line.setVisibility(View.VISIBLE);
            }else {
                line.setVisibility(View.GONE);
            }
            coupon_name.setText(orderDetailBean.coupon_name);
            reduce_cost.setText("¥ "+orderDetailBean.reduce_cost);
        }
        // The container is shown for only three cases. Status 1 with the user type shows pay and
        // cancel; status 2 with the shop type shows the delivery button; status 3 with the user
        // type shows the receipt button. Any other combination hides it. For example, status "2"
        // on a user order hides every button.
        if(orderStatus > 0){
            rlBtnOrderDelivery.setVisibility(View.GONE);
            if(orderStatus == 1){//已提交
                if(orderType.equals(Constants.KEY.ORDER_TYPE_USER)){
                    rlBtnOrderDelivery.setVisibility(View.VISIBLE);
                    btnOrderDetailPay.setVisibility(View.VISIBLE);
                    btnOrderDetailOperation.setVisibility(View.VISIBLE);
                    btnOrderDetailDelivery.setVisibility(View.GONE);
                }else {
                    rlBtnOrderDelivery.setVisibility(View.GONE);
                }
            }else if(orderStatus == 2){//未发货
                if(orderType.equals(Constants.KEY.ORDER_TYPE_SHOP)){
                    rlBtnOrderDelivery.setVisibility(View.VISIBLE);
                    btnOrderDetailPay.setVisibility(View.GONE);
                    btnOrderDetailOperation.setVisibility(View.GONE);
                    btnOrderDetailDelivery.setVisibility(View.VISIBLE);
                    btnOrderDetailDelivery.setText("立即发货");
                }else {
                    rlBtnOrderDelivery.setVisibility(View.GONE);
                }
            }else if(orderStatus == 3){//已发货
                if(orderType.equals(Constants.KEY.ORDER_TYPE_USER)){
                    rlBtnOrderDelivery.setVisibility(View.VISIBLE);
                    btnOrderDetailPay.setVisibility(View.GONE);
                    btnOrderDetailOperation.setVisibility(View.GONE);
                    btnOrderDetailDelivery.setVisibility(View.VISIBLE);
                    btnOrderDetailDelivery.setText("确定收货");
                }else {
                    rlBtnOrderDelivery.setVisibility(View.GONE);
                }
            }else {
                rlBtnOrderDelivery.setVisibility(View.GONE);
            }
        }else {
            rlBtnOrderDelivery.setVisibility(View.GONE);
        }

        // Confirming in the dialog starts payment and then closes the dialog; cancelling only
        // closes it.
        btnOrderDetailPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);
                CommonDialog dialog = builder.create();
                dialog.show();
                dialog.setText(R.id.common_content,"确认付款？");
                dialog.setText(R.id.common_cancel," 取消");
                dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payOrder(orderId);
                        dialog.dismiss();
                    }
                });
            }
        });
        // Same confirm-then-act dialog as pay, but confirming cancels the order.
        btnOrderDetailOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);
                CommonDialog dialog = builder.create();
                dialog.show();
                dialog.setText(R.id.common_content,"取消订单？");
                dialog.setText(R.id.common_cancel," 取消");
                dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderId);
                        dialog.dismiss();
                    }
                });
            }
        });
        btnOrderDetailDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button does two jobs depending on the current status. At 2 it opens
                // ShopOrderDeliveryActivity with the full detail bean; at 3 it asks before
                // confirming receipt; at any other status a click does nothing.
                if(orderStatus == 2){
                    Intent intent = new Intent(mContext, ShopOrderDeliveryActivity.class);
                    intent.putExtra("ORDER_TYPE_SHOP_DETAIL",orderDetailBean);
                    mContext.startActivity(intent);
                }else if(orderStatus == 3){
                    CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                    builder.setView(R.layout.dialog_common).showAnimation(R.style.dialog_scale_animstyle);
                    CommonDialog dialog = builder.create();
                    dialog.show();
                    dialog.setText(R.id.common_content,"确认收货？");
                    dialog.setText(R.id.common_cancel," 取消");
                    dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmReceipt(orderId);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Prepay data from the last successful pay response, kept for the pay helper.
     */
    WechatPay.DataBean wechatBean;
    public void payOrder(String orderId) {
        // An empty or null id returns without sending a request.
        if (null == orderId || TextUtils.isEmpty(orderId)) {
            return;
        }
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("orderid", orderId);
        params.put("appid","YOUR_WECHAT_APP_ID");
        OkHttpUtils.post().url(Constants.URL.ORDER_PAY).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("付款失败");
            }

            @Override
            public void onResponse(String response, int id) {
                WechatPay wechatPay = FastJsonUtil.parseObject(response,WechatPay.class);
                // An unparseable response shows the failure toast. A parsed response with a
                // non-success code returns silently.
                if(wechatPay == null){
                    ToastUtil.showToast("付款失败");
                    return;
                }
                if(wechatPay.getResult().getCode() == Constant.CODE_SUCCESS){
                    wechatBean = wechatPay.getData();
                    // Payment starts only when both orderid and prepay_id are present. The whole
                    // bean is stored with WXpayUtils before Pay is called with the prepay id.
                    if (null!=wechatBean.orderid&&wechatBean.prepay_id!=null) {
                        WXpayUtils.setDataBean(wechatBean);
                        WXpayUtils.Pay(wechatBean.prepay_id);
                    }
                }
            }
        });
    }

    /**
     * Posts a cancel request for the order. On success it reloads the details so the status and
     * buttons refresh; on a failure code it shows the server's message; an unparseable response is
     * ignored.
     */
    public void cancelOrder(String orderId) {
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("orderid", orderId);
        OkHttpUtils.post().url(Constants.URL.USER_ORDER_CANCEL ).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("订单取消失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Result result = FastJsonUtil.parseObject(response,Result.class);
                if(result != null){
                    if(result.getResult().getCode() == Constant.CODE_SUCCESS){
                        ToastUtil.showToast("订单取消成功");
                        getData();
                    }else {
                        ToastUtil.showToast(result.getResult().getMsg());
                    }
                }
            }
        });
    }

    /**
     * Same flow as cancelOrder, but posted to the receipt-confirmation endpoint with its own
     * toasts.
     */
    public void confirmReceipt(String orderId) {
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("orderid", orderId);
        OkHttpUtils.post().url(Constants.URL.USER_ORDER_CONFIRM ).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("订单收货失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Result result = FastJsonUtil.parseObject(response,Result.class);
                if(result != null){
                    if(result.getResult().getCode() == Constant.CODE_SUCCESS){
                        ToastUtil.showToast("订单收货成功");
                        getData();
                    }else {
                        ToastUtil.showToast(result.getResult().getMsg());
                    }
                }
            }
        });
    }


    /**
     * timeStamp is in seconds and is scaled by 1000L to milliseconds before formatting in the
     * default time zone. Zero returns "" rather than the epoch; for example, 90 becomes new
     * Date(90000).
     */
    public static String formatData(String dataFormat,long timeStamp) {
        if(timeStamp == 0){
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp*1000L));
    }

}
