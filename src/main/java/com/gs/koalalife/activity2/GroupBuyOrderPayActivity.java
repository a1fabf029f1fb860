/*
 * Lets the user choose a quantity of a group-buy deal and a payment method, then places the order
 * and starts payment. initView reads group_id from the intent and fetches the deal details; the
 * reply fills the price views and caps the quantity. Quantity changes recompute the total.
 * Submitting posts an order confirmation; on success it stores orderid and calls orderPay, which
 * asks the server for payment data for the selected type and starts the UnionPay or WeChat flow.
 * Either flow reporting success opens GroupBuyOrderDetailActivity with that orderid.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.GoodsOrder;
import com.gs.koalalife.model.GroupDetail;
import com.gs.koalalife.model.OrderRequestInfo;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.gs.koalalife.widget.AmountView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.unionpay.UPPayAssistEx;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class GroupBuyOrderPayActivity extends BaseActivity {


    public static final String TAG = "GroupBuyOrderPayActivity";
    @BindView(R.id.iv_order_avatar)
    RoundedImageView ivOrderAvatar;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;

    @BindView(R.id.tv_order_unitprice)
    TextView tvOrderUnitprice;
    @BindView(R.id.tv_goods_price)
    TextView tvOrderGoodsPrice;
    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;

    @BindView(R.id.goods_tick_1)
    ImageView goodsTick1;
    @BindView(R.id.goods_tick_2)
    ImageView goodsTick2;
    @BindView(R.id.zuigao)
    ImageView zuigao;
    @BindView(R.id.rl_pay_wx)
    LinearLayout rlPayWx;
    @BindView(R.id.rl_pay_ysf)
    LinearLayout rlPayYsf;

    /**
     * Deal details from the last successful getData reply. While this is null, quantity changes
     * update mAmount but not the prices.
     */
    private GroupDetail.DataKL dataBean;
    private String group_id;
    /**
     * A single map shared by every request; each request clears and refills it before sending.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Stays 0 until the details load or the user changes the amount. submitOrder refuses to send
     * while it is 0 or below.
     */
    private int mAmount = 0;
    /**
     * Set only by a successful order confirmation. Both payment-success paths read it to open the
     * detail screen.
     */
    private String orderid;
    private String type = "3";//1微信 3云闪付
    /**
     * Sent as pay_type, and it selects the branch in orderPay. onClick switches it between "1" and
     * "3".
     */
    private GoodsOrder.DataBean goodsOrderBean;
    WechatPay.DataBean wechatBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_group_buy_order_pay);
    }

    @Override
    protected void initView() {
        // Temporary cap of 50 until getData replaces it with the server's limit_num.
        mAmountView.setGoods_storage(50);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mAmount = amount;
                // "#0.00" always gives two decimals and at least one integer digit. For example,
                // group_payamount "12.5" with amount 3 gives 37.5, shown as "¥37.50".
                // Double.valueOf throws if the price string is not numeric.
                DecimalFormat format = new DecimalFormat("#0.00");
                if (dataBean != null) {
                    tvOrderGoodsPrice.setText("¥"+format.format(Double.valueOf(dataBean.group_payamount)*amount));
                    tvPayAmount.setText("¥"+format.format(Double.valueOf(dataBean.group_payamount)*amount));//double 保留两位小数
                }

            }

            @Override
            public void onButtonClick(View v) {

            }


        });
        // Read before getData, which sends it as a request parameter.
        group_id = getIntent().getStringExtra("group_id");
        getData();
        // Registers a static callback that is run when WeChat payment finishes. The detail screen
        // opens only on success and only once an order id exists.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isSuccess, String msg) {
                if (orderid!=null && isSuccess) {
                    Intent intent = new Intent(mContext, GroupBuyOrderDetailActivity.class);
                    intent.putExtra("orderid", orderid);
                    mContext.startActivity(intent);
                }


            }
        });


    }

    private void getData() {
        // The loading indicator is stopped in both the error and the response callbacks.
        startLoading("");
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("group_id", group_id);
        OkHttpUtils
                .post()
                .url(Constants.URL.GROUP_DETAILS)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        GroupDetail groupDetail = FastJsonUtil.parseObject(response, GroupDetail.class);
                        // dataBean becomes null when parsing fails or the reply has no data; the
                        // screen is then left unchanged.
                        dataBean = groupDetail != null ? groupDetail.data : null;

                        if(dataBean!=null) {
                            // The server's per-order limit becomes the quantity cap; parseInt
                            // throws on a non-numeric value.
                            mAmountView.setGoods_storage(Integer.parseInt(dataBean.limit_num));

                            // Takes the first image as the avatar, so group_image must be
                            // non-empty.
                            String avatar = dataBean.group_image.get(0);
                            if (avatar != null) {
                                GlideUtils.loadImage(avatar, ivOrderAvatar);
                            }
                            GlideUtils.loadImage(dataBean.yun_image,zuigao);


                            tvOrderName.setText(dataBean.group_name);
                            tvOrderUnitprice.setText("¥"+dataBean.group_payamount + "/份");
                            tvOrderGoodsPrice.setText("¥"+dataBean.group_payamount);
                            // The starting quantity is 1, matching the single-unit price shown
                            // here. These prices are the raw server strings, not the two-decimal
                            // format used in onAmountChange.
                            mAmount = 1;//默认数量为1
                            tvPayAmount.setText("¥"+dataBean.group_payamount);

                        }
                    }
                });
    }

    //提交订单
    public void submitOrder() {
        if (group_id.isEmpty() || mAmount <= 0) {
            return;
        }
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("group_id", String.valueOf(group_id));
        // Concatenating with "" sends the text "null" when the extra is absent, instead of leaving
        // the parameter out.
        params.put("Share_uid", getIntent().getStringExtra("Share_uid")+"");
        params.put("video_id", getIntent().getStringExtra("video_id")+"");
        // Places the order for the current quantity; the price is not sent, only group_id and num.
        params.put("num", String.valueOf(mAmount));
        startLoading("");
        OkHttpUtils
                .post()
                .url(Constants.URL.GROUP_ORDER_CONFIRM)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        ToastUtil.showToast("订单提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("grouporder",response);
                        stopLoading();
                        OrderRequestInfo orderRequestInfo = FastJsonUtil.parseObject(response, OrderRequestInfo.class);
                        if (orderRequestInfo != null) {
                            // Payment starts immediately after a confirmed order that has data.
                            // Any other reply shows the server's message. A reply that cannot be
                            // parsed does nothing.
                            if (orderRequestInfo.getResult().getCode() == Constant.CODE_SUCCESS) {
                                OrderRequestInfo.DataBean orderRequestBean = orderRequestInfo.getData();
                                if (orderRequestBean != null) {
                                    orderid = orderRequestBean.orderid;
                                    ToastUtil.showToast("订单提交成功");
                                    orderPay(orderid);
                                } else {
                                    ToastUtil.showToast(orderRequestInfo.getResult().getMsg());

                                }
                            } else {
                                ToastUtil.showToast(orderRequestInfo.getResult().getMsg());

                            }
                        }
                    }
                });


    }

    //订单支付
    public void orderPay(String orderid) {
        // Returns without a request when there is no order id.
        if (orderid == null || TextUtils.isEmpty(orderid)) {
            return;
        }
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", orderid);
        params.put("pay_type", type);
        params.put("appid", "WECHAT_APP_ID");
        OkHttpUtils
                .post()
                .url(Constants.URL.GROUP_BUY_ORDER_PAY)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("订单支付失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("grouporder",response);
                        // Both payment types parse into WechatPay: the UnionPay branch reads tn
                        // and the WeChat branch reads orderid and prepay_id.
                        WechatPay wechatPay = FastJsonUtil.parseObject(response, WechatPay.class);
                        if (wechatPay == null) {
                            return;
                        }

                        if (wechatPay.getResult().getCode() == Constant.CODE_SUCCESS) {
                             wechatBean = wechatPay.getData();
                             if (wechatBean == null) {
                                 return;
                             }

                            // "3" is the UnionPay path: it needs a transaction number (tn), and it
                            // starts payment only if the wallet app is installed.
                            if(type.equals("3")) {
                                if (wechatBean. tn!= null) {
                                    boolean isInstalled = UPPayAssistEx.checkWalletInstalled(mContext);//mContext是上下文实例
                                    if (!isInstalled) {
                                        ToastUtil.showToast("请先安装云闪付app");
                                    } else {
                                        UPPayAssistEx.startPay(mContext, null, null, wechatBean. tn, "00");}
                                }
                            }else if(type.equals("1")) {
                                if (wechatBean.orderid != null && wechatBean.prepay_id != null) {
                                    // The bean is handed to WXpayUtils before Pay is called with
                                    // the prepay id.
                                    WXpayUtils.setDataBean(wechatBean);
                                    WXpayUtils.Pay(wechatBean.prepay_id);
                                }
                            }
                        } else {
                            ToastUtil.showToast(wechatPay.getResult().getMsg());
                        }

                    }
                });


    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_submit_order)
    public void btnSubmitOrder() {
        submitOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1012) {

        } else if (requestCode == 1018) {
            String sellerMessage = data.getStringExtra(Constants.KEY.BUYER_MESSAGE);

        }   else if (requestCode == 10) {
            if (data == null) {
                return;
            }
            String msg = "";
            String payResult = data.getExtras().getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                msg = "支付成功！";
                // Success opens the order detail screen only if an order id was stored by
                // submitOrder.
                if (orderid!=null) {
                    Intent intent = new Intent(mContext, GroupBuyOrderDetailActivity.class);
                    intent.putExtra("orderid", orderid);
                    mContext.startActivity(intent);
                }
            } else if (payResult.equalsIgnoreCase("fail")) {
                msg = "支付失败";
            } else if (payResult.equalsIgnoreCase("cancel")) {
                msg = "取消了支付";
            }
            ToastUtil.showToast(msg);
        }


    }

    @OnClick({R.id.rl_pay_wx, R.id.rl_pay_ysf})
    public void onClick(View view) {
        // Each choice swaps the two tick images the opposite way round and sets type. Choosing the
        // WeChat row marks goodsTick2 as selected, and choosing the UnionPay row marks goodsTick1.
        switch (view.getId()){
            case R.id.rl_pay_wx:


                goodsTick1.setImageResource(R.mipmap.normal_goods);
                goodsTick2.setImageResource(R.mipmap.select_goods);
                type = "1";

                break;
            case R.id.rl_pay_ysf:
                goodsTick1.setImageResource(R.mipmap.select_goods);
                goodsTick2.setImageResource(R.mipmap.normal_goods);
                type = "3";
                break;
        }
    }
}
