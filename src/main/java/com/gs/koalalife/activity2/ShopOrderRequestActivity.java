/*
 * Confirms and pays for a shop order built from cart items. initView reads a cart id string and a
 * user id from the Intent, registers a WeChat pay callback, and getData posts them to load goods,
 * address, count and amount into goodsOrderBean for bindDataView. The submit button runs
 * submitOrder, which needs the loaded bean, a cart id and an address site_id. Its reply's orderid
 * is passed to orderPay, which requests prepay data and hands it to WXpayUtils. When WeChat
 * payment finishes with a known order id, the callback opens ShopOrderDetailActivity. All three
 * requests share one params map, cleared before each.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity.ShopOrderDetailActivity;
import com.gs.koalalife.adapter.OrderRequestGoodsAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.Address;
import com.gs.koalalife.model.Goods;
import com.gs.koalalife.model.GoodsOrder;
import com.gs.koalalife.model.OrderInfo;
import com.gs.koalalife.model.OrderRequestInfo;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopOrderRequestActivity extends BaseActivity {

    public static final String TAG = "ShopOrderRequest";

    @BindView(R.id.recyclerview_shop_order_request) RecyclerView recyclerView;
    @BindView(R.id.tv_buyer_message_content) TextView tvBuyerMessage;
    @BindView(R.id.tv_order_goods_total_num) TextView tvOrderGoodsTotalNum;
    @BindView(R.id.tv_order_item_total_amount) TextView tvOrderItemTotalAmount;
    @BindView(R.id.rl_receipt_address_empty) RelativeLayout rlReceiptAddressEmpty;
    @BindView(R.id.rl_receipt_address_display)  RelativeLayout rlReceiptAddressDisplay;
    @BindView(R.id.tv_receipt_name) TextView tvReceiptName;
    @BindView(R.id.tv_receipt_phone) TextView tvReceiptPhone;
    @BindView(R.id.tv_receipt_address) TextView tvReceiptAddress;


    OrderRequestGoodsAdapter.OrderRequestGoodsHolder cartHolder;
    OrderRequestGoodsAdapter orderRequestAdapter;
    /**
     * The list handed to the adapter. getData clears and refills it on every successful load.
     */
    private List<Goods.GoodsBean> goodsList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    private GoodsOrder.DataBean goodsOrderBean;
    private Address.DataBean addressBean;
    /**
     * cart_id_str comes from the Intent. orderid is set only after a successful submit, and the
     * pay callback reads it.
     */
    private String cart_id_str,orderid;
    /**
     * Reused by getData, submitOrder and orderPay. Each clears it first, so keys from an earlier
     * request never leak into the next one.
     */
    private HashMap<String,String> params = new HashMap<>();
    WechatPay.DataBean wechatBean;
    /**
     * From the "user_id" extra. getData shows a toast when it is null, while submitOrder just
     * returns.
     */
    private String mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_order_request);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        Intent intent = getIntent();
        cart_id_str = intent.getStringExtra(Constants.KEY.CART_ID);
        mUid = intent.getStringExtra("user_id");

        // Without a cart id nothing is loaded, and submitOrder later returns early because
        // goodsOrderBean stays null.
        if (cart_id_str != null) getData();

        // Registered through a static setter on WXPayEntryActivity, so payment results reach this
        // screen rather than arriving as a result of one of its own activity launches.
        WXPayEntryActivity.setWXPayCallback(
                new WXPayEntryActivity.WXPayCallback() {
                    @Override
                    public void onPayFinish(boolean isWXPay, String code) {
                        // Opens the order detail only for a WeChat payment after an order was
                        // submitted; the result code is not checked.
                        if (orderid != null && isWXPay) {
                            OrderInfo.DataBean orderBean = new OrderInfo.DataBean();
                            orderBean.orderid=orderid;
                            orderBean.order_type= Constants.KEY.ORDER_TYPE_USER;
                            Intent mIntent = new Intent(mContext, ShopOrderDetailActivity.class);
                            mIntent.putExtra("orderbean", orderBean);
                            mContext.startActivity(mIntent);
                        }
                    }
                }
        );
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        orderRequestAdapter = new OrderRequestGoodsAdapter(this);
        // The adapter starts with the empty goodsList; getData refills that list and passes it
        // again.
        orderRequestAdapter.addData(goodsList);
        recyclerView.setAdapter(orderRequestAdapter);
    }

    public void getData() {
        if (mUid == null) {
            ToastUtil.showToast("商家uid为空");
            return;
        }
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", mUid);
        params.put("cart_id_str", cart_id_str);
        PostFormBuilder builder = OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodOrderConfirm");
        builder.params(params);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                GoodsOrder goodsOrder = FastJsonUtil.parseObject(response, GoodsOrder.class);
                if (goodsOrder != null) {
                    if (goodsOrder.getResult().getCode() == Constant.CODE_SUCCESS) {
                        // A JSONException thrown while reading the data is printed, and the views
                        // keep their previous content.
                        try {
                            goodsOrderBean = goodsOrder.getData();
                            if(goodsOrderBean!=null){
                                List<Goods.GoodsBean> goods = goodsOrderBean.goods;
                                goodsList.clear();
                                goodsList.addAll(goods);
                                orderRequestAdapter.addData(goodsList);
                                orderRequestAdapter.notifyDataSetChanged();
                            }
                            // Runs even when the data is null; bindDataView does its own null
                            // check.
                            bindDataView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtil.showToast("订单确认失败");
                }
            }
        });
    }

    public void bindDataView() {
        if (goodsOrderBean != null) {
            // With no address, the empty-address row is shown, and submitOrder will refuse to
            // submit.
            if (goodsOrderBean.address != null) {
                rlReceiptAddressDisplay.setVisibility(View.VISIBLE);
                rlReceiptAddressEmpty.setVisibility(View.GONE);
                tvReceiptName.setText("收货人:" + goodsOrderBean.address.name);
                tvReceiptPhone.setText("手机:" + goodsOrderBean.address.mobile);
                // Region and address_name are joined without a separator, so "A City" and "B Road"
                // show as "A CityB Road".
                tvReceiptAddress.setText("地址:" + goodsOrderBean.address.region + goodsOrderBean.address.address_name);
            } else {
                rlReceiptAddressDisplay.setVisibility(View.GONE);
                rlReceiptAddressEmpty.setVisibility(View.VISIBLE);
            }
            tvOrderGoodsTotalNum.setText("共"+goodsOrderBean.num+"件商品  实付金额");
            // Double.valueOf parses the amount, so an amount of "12" is shown as "¥ 12.0".
            tvOrderItemTotalAmount.setText("¥ "+ Double.valueOf(goodsOrderBean.amount));
        }
    }

    public void submitOrder() {
        // Returns silently until getData has loaded the order.
        if(mUid==null||goodsOrderBean==null){
            return;
        }
        params.clear();
        params.put("access_token",getToken());
        params.put("uid",mUid);
        // Each early return leaves the map partly filled; that is harmless because the next
        // request clears it first.
        if(cart_id_str==null){
            ToastUtil.showToast("订单商品为空");
            return;
        }
        params.put("cart_id_str",cart_id_str);
        if( goodsOrderBean.address==null || TextUtils.isEmpty(goodsOrderBean.address.site_id) ){
            ToastUtil.showToast("地址信息为空");
            return;
        }
        params.put("site_id",goodsOrderBean.address.site_id);
        // The remark is sent only when the buyer-message view holds non-empty text.
        if(!TextUtils.isEmpty(tvBuyerMessage.getText().toString())){
            params.put("remark",tvBuyerMessage.getText().toString());
        }
        // Both callbacks call stopLoading, so the indicator closes on success and on failure.
        startLoading("");
        PostFormBuilder builder = OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodOrderSubmit");
        builder.params(params);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                ToastUtil.showToast("订单提交失败");
            }

            @Override
            public void onResponse(String response, int id) {
                stopLoading();
                OrderRequestInfo orderRequestInfo = FastJsonUtil.parseObject(response, OrderRequestInfo.class);
                if(orderRequestInfo!=null){
                    if (orderRequestInfo.getResult().getCode() == Constant.CODE_SUCCESS) {
                        OrderRequestInfo.DataBean data = orderRequestInfo.getData();
                        if(data!=null){
                            // Kept in the field as well, so the WeChat callback can open this
                            // order once payment finishes.
                            orderid = data.orderid;

                            Log.e(TAG, "orderid:"+orderid );
                            ToastUtil.showToast("订单提交成功");
                            orderPay(orderid);
                        } else {
                            // A success code with no data shows the server's message and skips
                            // payment.
                            ToastUtil.showToast(orderRequestInfo.getResult().getMsg());
                        }
                    } else {
                        ToastUtil.showToast(orderRequestInfo.getResult().getMsg());
                    }
                }
            }
        });
    }

    public void orderPay(String orderid) {
        // A null or empty id sends no pay request.
        if (orderid == null || TextUtils.isEmpty(orderid)) {
            return;
        }
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", mUid);
        params.put("orderid", orderid);
        params.put("appid", "YOUR_WECHAT_APP_ID");
        PostFormBuilder builder = OkHttpUtils.post().url(Constants.URL.ORDER_PAY);
        builder.params(params);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("商品发布失败");
            }

            @Override
            public void onResponse(String response, int id) {
                WechatPay wechatPay = FastJsonUtil.parseObject(response, WechatPay.class);
                    if (wechatPay != null && wechatPay.getResult().getCode() == Constant.CODE_SUCCESS) {
                        wechatBean = wechatPay.getData();
                        // Payment starts only when the bean, its orderid and its prepay_id are all
                        // present. Otherwise the reply is dropped without any message.
                        if (wechatBean != null && wechatBean.orderid != null && wechatBean.prepay_id != null) {
                            WXpayUtils.setDataBean(wechatBean);
                            WXpayUtils.Pay(wechatBean.prepay_id);
                        }
                    }
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_receipt_address_display)
    public void address() {
        // Request code 1012 has no case in onActivityResult; the chosen address is picked up only
        // through the reload there.
        startActivityForResult(new Intent(this, ShopAddressManageActivity.class), 1012);
    }

    @OnClick(R.id.rl_buyer_message)
    public void message() {
        startActivityForResult(new Intent(this, ShopBuyerMessageActivity.class), 1018 );
    }

    @OnClick(R.id.tv_submit_order)
    public void submit() {
        submitOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code, so a changed default
        // address shows up. This is also the only way the address screen's choice is applied.
        getData();
        switch (requestCode){
            case 1018:
                // no result data when the message screen is left without saving
                String content = data != null ? data.getStringExtra(Constants.KEY.BUYER_MESSAGE) : null;
                // A null message leaves the current buyer-message text unchanged.
                if(content!=null){
                    tvBuyerMessage.setText(content);
                }
                break;
        }
    }

}
