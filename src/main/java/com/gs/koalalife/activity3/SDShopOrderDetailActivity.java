/*
 * Shows one shop order: it reads the order id and type from the launching intent, posts them to
 * the order-detail endpoint, fills the goods list and text views, and sets the action buttons from
 * the numeric status. The pay and cancel buttons each open a confirmation dialog and then post to
 * the pay or cancel endpoint. A successful cancel, or a successful payment reported through the
 * callback registered in initRecyclerView, calls getData again so the whole screen reloads. All
 * three requests build their form from one shared params map, which is cleared and refilled before
 * each request.
 */
package com.gs.koalalife.activity3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.SDOrderGoodsAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.model.Goods;
import com.gs.koalalife.model.OrderDetail;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SDShopOrderDetailActivity extends BaseActivity {

    /* 布局相关 */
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
    /**
     * Shown only when the shipping text is non-empty; tapping it copies that text to the
     * clipboard.
     */
    @BindView(R.id.fz)
    TextView fz;
    /**
     * This field and mClipData are assigned only inside the click handler set up in bindDataView.
     */
    private ClipboardManager cm;
    private ClipData mClipData;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.rl_btn_order_detail_delivery)
    RelativeLayout rlBtnOrderDelivery;
    @BindView(R.id.btn_order_detail_pay)
    Button btnOrderDetailPay;
    @BindView(R.id.btn_order_detail_operation)
    Button btnOrderDetailOperation;

    @BindView(R.id.recyclerview_order_goods_detail)
    RecyclerView orderDetailRecyclerView;

    /* 数据 */
    private OrderDetail.DataBean orderDetailBean;
    private SDOrderGoodsAdapter orderGoodsAdapter;
    /**
     * Payment data from the latest successful pay response; it is also handed to WXpayUtils before
     * payment starts.
     */
    WechatPay.DataBean wechatBean;
    /**
     * Parsed from the detail response's status string; it stays 0 until a response parses, and a
     * value of 0 or below hides the action bar.
     */
    private int orderStatus = 0;

    /**
     * Shared by getData, payOrder and cancelOrder; each clears it first, so no keys carry over
     * between requests.
     */
    private HashMap<String, String> params = new HashMap<>();

    private String orderId;
    private String orderType;
    /**
     * Cleared at the start of every getData and refilled from the response, so a reload after pay
     * or cancel does not append goods a second time.
     */
    private List<Goods.GoodsBean> goodsList = new ArrayList<>();

    public static final String TAG = "ShopOrderDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_sdshop_order_detail);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The launching intent must carry an OrderInfo.DataBean under "orderbean", because the
        // next two lines read from it directly.
        OrderInfo.DataBean orderInfo = (OrderInfo.DataBean) intent.getSerializableExtra("orderbean");
        orderId = orderInfo.orderid;
        orderType = orderInfo.order_type;
        // The adapter is created before the request starts, so it already exists when onResponse
        // hands it the goods.
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        orderDetailRecyclerView.setLayoutManager(layoutManager);
        orderDetailRecyclerView.setVerticalScrollBarEnabled(false);
        orderDetailRecyclerView.setHasFixedSize(true);
        orderDetailRecyclerView.setNestedScrollingEnabled(false);
        orderGoodsAdapter = new SDOrderGoodsAdapter(mContext);
        orderDetailRecyclerView.setAdapter(orderGoodsAdapter);

        // The callback is registered through a static setter on the payment-result activity. Each
        // call of initRecyclerView registers a new one.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean success, String msg) {
                ToastUtil.showToast(msg);
                // The toast shows the message for success and failure alike, but only a success
                // with a known order id triggers a reload.
                if (orderId != null && success) {
                    getData();
                }
            }
        });
    }

    /**
     * Loads the order detail, then feeds the goods to the adapter and calls bindDataView. Without
     * an order id nothing is requested, and the screen stays empty.
     */
    private void getData() {
        goodsList.clear();
        if (orderId != null) {
            //获取订单详情
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("orderid", orderId);
            Log.d("fuck", "getData: " + orderId);
            OkHttpUtils.post().url("https://shop.example/api.php/CollectSingle/GoodOrderDetails")
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d("fuck", "OrderDetail: " + response);
                    OrderDetail bean = FastJsonUtil.parseObject(response, OrderDetail.class);
                    // Only a parsed response whose result code equals CODE_SUCCESS is used; any
                    // other code, or an unparseable body, is dropped without a message.
                    if (bean != null && bean.getResult().getCode() == Constant.CODE_SUCCESS) {
                        try {
                            orderDetailBean = bean.getData();
                            if (orderDetailBean != null) {
                                if (orderDetailBean.goods != null) goodsList.addAll(orderDetailBean.goods);
                                // A non-numeric status throws NumberFormatException. It is caught
                                // below, and the adapter update and bindDataView are then skipped.
                                orderStatus = Integer.parseInt(orderDetailBean.status);
                            }

                            // The adapter is normally present because initView builds it; the else
                            // branch rebuilds the list setup if it is not.
                            if (orderGoodsAdapter != null) {
                                orderGoodsAdapter.addData(goodsList);
                                orderDetailRecyclerView.setAdapter(orderGoodsAdapter);
                            } else {
                                initRecyclerView();
                            }
                            // Any NumberFormatException thrown inside bindDataView also lands in
                            // the catch below.
                            bindDataView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * getData成功后数据和UI绑定
     */
    private void bindDataView() {

        // The text fields are filled only when detail data exists, but the button and copy logic
        // below still runs, using the current orderStatus.
        if (orderDetailBean!= null) {
            tvOrderDetailStatus.setText(orderDetailBean.status_name);
            tvOrderTotalPrice.setText("¥ " + orderDetailBean.amount);
            tvOrderTotalAmount.setText("¥ " + orderDetailBean.payamount);
            tvOrderTotal.setText("共" + orderDetailBean.num + "件商品,实付款");
            // The carrier line is set only when both parts are non-empty, for example name "X" and
            // bill "123" give "X:123"; otherwise the view keeps its earlier text.
            if (orderDetailBean.wayname != null && orderDetailBean.waybill != null && !TextUtils.isEmpty(orderDetailBean.wayname) && !TextUtils.isEmpty(orderDetailBean.waybill))
                tvShippingInfo.setText(orderDetailBean.wayname + ":" + orderDetailBean.waybill);
            if (orderDetailBean.receipt_name != null && orderDetailBean.receipt_mobile != null && !TextUtils.isEmpty(orderDetailBean.receipt_name) && !TextUtils.isEmpty(orderDetailBean.receipt_mobile))
                tvOrderShippingInfoName.setText(orderDetailBean.receipt_name + ":" + orderDetailBean.receipt_mobile);
            tvOrderShippingInfoAddress.setText(orderDetailBean.receipt_address);
            tvOrderNo.setText(orderDetailBean.orderid);
            // addtime must be a seconds count in text form. If it is null or non-numeric,
            // Long.valueOf throws NumberFormatException, which skips the rest of this method.
            tvOrderTime.setText(formatData("yyyy-MM-dd HH:mm:ss", Long.valueOf(orderDetailBean.addtime)));
            tvOrderRemark.setText(orderDetailBean.remark);
        }


        // Status 1 on an order whose type equals ORDER_TYPE_USER shows the bar with both buttons;
        // status 1 with any other type, any status above 1, and any status of 0 or below all hide
        // the bar.
        if (orderStatus > 0) {
            rlBtnOrderDelivery.setVisibility(View.GONE);
            if (orderStatus == 1) {
                if(orderType.equals(Constants.KEY.ORDER_TYPE_USER)){
                    rlBtnOrderDelivery.setVisibility(View.VISIBLE);
                    btnOrderDetailPay.setVisibility(View.VISIBLE);
                    btnOrderDetailOperation.setVisibility(View.VISIBLE);
                }else {
                    rlBtnOrderDelivery.setVisibility(View.GONE);
                }

            }
        } else {
            rlBtnOrderDelivery.setVisibility(View.GONE);
        }

        // setOnClickListener replaces the previous listener, so rebinding after a reload does not
        // stack handlers.
        btnOrderDetailPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.dialog_common).
                        showAnimation(R.style.dialog_scale_animstyle);
                final CommonDialog dialog = builder.create();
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
                        // The request is only started here; the payment result comes back later
                        // through the callback registered in initRecyclerView.
                        payOrder(orderId);
                        dialog.dismiss();
                    }
                });
            }
        });

        btnOrderDetailOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.dialog_common).
                        showAnimation(R.style.dialog_scale_animstyle);
                final CommonDialog dialog = builder.create();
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

        // Decides visibility from the text the view currently holds, so text from an earlier load
        // also counts.
        if(tvShippingInfo.getText().toString().isEmpty()){
            fz.setVisibility(View.GONE);
        }else {
            fz.setVisibility(View.VISIBLE);
        }
        fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown at the moment of the tap, not a value saved at bind time.
                mClipData = ClipData.newPlainText("Label", tvShippingInfo.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast("复制成功");
            }
        });
    }

    /**
     * 付款
     */
    public void payOrder(String orderid) {
        // A null or empty id returns before any request is made.
        if (orderid == null || TextUtils.isEmpty(orderid)) {
            return;
        }
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", orderid);
        params.put("appid", "YOUR_WECHAT_APP_ID");
        OkHttpUtils.post().url("https://shop.example/api.php/CollectSingle/DqbPay")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("付款失败");
            }

            @Override
            public void onResponse(String response, int id) {
                WechatPay bean = FastJsonUtil.parseObject(response, WechatPay.class);
                if (bean != null && bean.getResult().getCode() == Constant.CODE_SUCCESS) {
                    wechatBean = bean.getData();
                    // Payment starts only when the response has both an order id and a prepay id;
                    // otherwise nothing happens and no message is shown.
                    if (wechatBean != null && wechatBean.orderid != null && wechatBean.prepay_id != null) {
                        // The full payment data is stored in WXpayUtils first, then the payment is
                        // started with the prepay id.
                        WXpayUtils.setDataBean(wechatBean);
                        WXpayUtils.Pay(wechatBean.prepay_id);
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderid) {
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", orderid);
        OkHttpUtils.post().url("https://shop.example/api.php/CollectSingle/orderCancel")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("订单取消失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Result bean = FastJsonUtil.parseObject(response, Result.class);
                if (bean != null) {
                    // On success the detail is reloaded, so the status and buttons reflect the
                    // cancellation; on failure the server's message is shown instead.
                    if(bean.getResult().getCode() == Constant.CODE_SUCCESS){
                        ToastUtil.showToast("订单取消成功");
                        getData();
                    } else {
                        ToastUtil.showToast(bean.getResult().getMsg());
                    }
                }
            }
        });
    }

    /**
     * 将时间戳转换为时间
     *
     * @param dataFormat 时间格式的yyyy-MM-dd等
     * @param timeStamp 时间戳(精确到秒，不是10位会出错
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string rather than the epoch date.
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdr = new SimpleDateFormat(dataFormat);
        // Seconds are multiplied by 1000 to get milliseconds. For example, 60 becomes 60000 ms and
        // formats as 1970-01-01 00:01:00 UTC, shown in the device's default time zone.
        return sdr.format(new Date(timeStamp * 1000L));
    }


    /**
     * Returns the screen title used by the base activity.
     */
    @Override
    protected CharSequence getHeadTilte() { return "订单详情"; }
}
