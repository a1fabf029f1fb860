/*
 * Shows one group-buy order fetched from the server by the order id passed in the intent, and lets
 * the user pay for it or open its refund, item and redemption views. getData posts the id with the
 * token, uid and saved coordinates, parses the reply into dataBean, and refreshData fills the
 * bound views, both lists, the redemption-code pager and a payment countdown from it. The pay
 * button opens BottomDialog, where the chosen method is stored in type before orderPay requests
 * payment data and hands it to either the UPPayAssistEx wallet or WXpayUtils. A successful
 * payment, reported through the WXPayEntryActivity callback or onActivityResult, opens a fresh
 * copy of this screen for the same order so its new state is loaded again.
 */
package com.gs.koalalife.activity2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.GroupBuyStoreAdapter2;
import com.gs.koalalife.adapter.GroupOrderListAdapter2;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.GroupOrderDetail;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.gs.koalalife.widget.RefundBottomDialog;
import com.unionpay.UPPayAssistEx;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Screen state lives in dataBean (null until a successful load), orderid (from the intent) and
 * type (the selected payment method); the two adapters and the timer are created here and fed by
 * refreshData.
 */
public class GroupBuyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_groupbuy_event_avatar)
    ImageView ivGroupbuyEventAvatar;
    @BindView(R.id.tv_groupbuy_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_groupbuy_statis)
    TextView tvStatis;
    @BindView(R.id.tv_groupbuy_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.recyclerview_groupbuy_store)
    RecyclerView recyclerViewGroupbuyStore;
    @BindView(R.id.recyclerview_group_content)
    RecyclerView recyclerViewGroupbuyContent;

    private GroupBuyStoreAdapter2 groupBuyStoreAdapter;

    @BindView(R.id.tv_groupbuy_expire_name)
    TextView tvExpireTime;
    @BindView(R.id.tv_groupbuy_use_name)
    TextView tvUseTime;
    @BindView(R.id.tv_groupbuy_limit_name)
    TextView tvLimit;

    @BindView(R.id.tv_groupbuy_say_name)
    WebView tvSay;
    @BindView(R.id.iv_groupbuy_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_groupbuy_exhange_code)
    TextView tvExchangeCode;
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.tv_groupbuy_valid_date)
    TextView tvValidDate;

    @BindView(R.id.tv_groupbuy_remark)
    TextView tvGroupbuyRemark;
    @BindView(R.id.tv_dish_order_no_value)
    TextView tvDishOrderNoValue;
    @BindView(R.id.tv_dish_order_time_value)
    TextView tvDishOrderTimeValue;
    @BindView(R.id.tv_dish_order_phonenum_value)
    TextView tvDishPhonenumValue;
    @BindView(R.id.tv_dish_order_num_value)
    TextView tvDishOrderNumValue;
    @BindView(R.id.tv_dish_order_amount_value)
    TextView tvDishOrderAmountValue;
    @BindView(R.id.tv_dish_order_save_amount_value)
    TextView tvDishOrderSaveAmountValue;
    @BindView(R.id.tv_dish_order_pay_amount_value)
    TextView tvDishOrderPayAmountValue;
    @BindView(R.id.rl_groupbuy_qrcode)
    RelativeLayout rlGroupbuyQrcode;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.go_spxq)
    RelativeLayout goSpxq;
    @BindView(R.id.rl_refund_detail)
    RelativeLayout rlRefundDetail;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.qzf)
    TextView qzf;
    /**
     * Parsed order data; stays null until getData receives a success code, so the arrow and
     * item-detail listeners check it for null first.
     */
    private GroupOrderDetail.DataKL dataBean;
    /**
     * Shared request body for getData and orderPay; each clears it before filling, so keys from
     * one request, such as pay_type, are not sent with the other.
     */
    private HashMap<String, String> params = new HashMap<>();
    private GroupOrderListAdapter2 groupOrderListAdapter;
    private String orderid;
    /**
     * Payment countdown started by refreshData; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Position in dataBean.codeList of the code on screen; reset to 0 on each refresh and wrapped
     * around by the arrow buttons.
     */
    private int qrcodeIndex = 0;
    private RefundBottomDialog refundBottomDialog;

    private static final String TAG = "GroupBuyOrderDetailActivity";

    @OnClick(R.id.iv_title_bar_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_group_buy_order_detail);
    }

    @Override
    protected void initView() {
        tvSay.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        tvSay.getSettings().setSupportZoom(false);

        // Returning true for ACTION_MOVE consumes drag gestures before the WebView sees them, so
        // the remark does not scroll by dragging; taps and other actions still pass through.
        tvSay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //  处理滑动
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        // Adapters and arrow listeners are set up before the request starts, so refreshData has
        // something to fill once the reply arrives.
        initRecyclerView();
        initEvent();

        orderid = getIntent().getStringExtra("orderid");
        Log.e("grouporder", "orderid " + orderid);
        // Without an order id no request is made and the screen keeps its empty layout.
        if (orderid != null) {
            getData();
        }

        // Registers a payment-result callback; on success it starts this screen again for the same
        // order and finishes this instance, so the details are reloaded in their paid state. A
        // failure, or a missing order id, leaves the screen as it is.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isSuccessed, String errorMsg) {
                if (orderid != null && isSuccessed) {
                    Intent intent = new Intent(mContext, GroupBuyOrderDetailActivity.class);
                    intent.putExtra("orderid", orderid);
                    mContext.startActivity(intent);
                    finish();
                }
            }
        });

        // Opens the group-buy item page for this order; does nothing until data with a group_id
        // has loaded.
        goSpxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean != null && dataBean.group_id != null) {
                    Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                    intent.putExtra("group_id", dataBean.group_id);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * Both lists use vertical linear layouts and share the same settings; the adapters receive
     * this activity as well as the context.
     */
    public void initRecyclerView() {
        //商户
        LinearLayoutManager manager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        recyclerViewGroupbuyStore.setLayoutManager(manager);
        groupBuyStoreAdapter = new GroupBuyStoreAdapter2(mContext, this);
        recyclerViewGroupbuyStore.setAdapter(groupBuyStoreAdapter);
        recyclerViewGroupbuyStore.setVerticalScrollBarEnabled(false);
        recyclerViewGroupbuyStore.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not handle drag gestures through its own
        // nested scrolling; the content list below is configured the same way.
        recyclerViewGroupbuyStore.setNestedScrollingEnabled(false);
        //内容
        LinearLayoutManager contentManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        recyclerViewGroupbuyContent.setLayoutManager(contentManager);
        groupOrderListAdapter = new GroupOrderListAdapter2(mContext, this);
        recyclerViewGroupbuyContent.setAdapter(groupOrderListAdapter);
        recyclerViewGroupbuyContent.setVerticalScrollBarEnabled(false);
        recyclerViewGroupbuyContent.setHasFixedSize(true);
        recyclerViewGroupbuyContent.setNestedScrollingEnabled(false);
    }

    /**
     * Wires the two arrows that page through the order's redemption codes; each shows the code
     * image and text at the new index but, unlike refreshData, leaves the validity date text
     * unchanged.
     */
    public void initEvent() {
        ivArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving left from the first code wraps to the last: with 3 codes, 0 becomes -1
                // and then 2. The size check keeps an empty or missing list from reaching get.
                if (dataBean != null && dataBean.codeList != null && dataBean.codeList.size() > 0) {
                    qrcodeIndex--;
                    if (qrcodeIndex < 0) {
                        qrcodeIndex = dataBean.codeList.size() - 1;
                    }
                    // A null entry leaves the previous image and text on screen, even though the
                    // index has already moved.
                    GroupOrderDetail.DataKL.CodeListKL code = dataBean.codeList.get(qrcodeIndex);
                    if (code != null) {
                        GlideUtils.loadImage(code.code_url, ivQrcode);
                        tvExchangeCode.setText(code.code);
                    }
                }
            }
        });
        ivArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving right past the last code wraps to the first: with 3 codes, 2 becomes 3
                // and then 0.
                if (dataBean != null && dataBean.codeList != null && dataBean.codeList.size() > 0) {
                    qrcodeIndex++;
                    if (qrcodeIndex > dataBean.codeList.size() - 1) {
                        qrcodeIndex = 0;
                    }
                    GroupOrderDetail.DataKL.CodeListKL code = dataBean.codeList.get(qrcodeIndex);
                    if (code != null) {
                        GlideUtils.loadImage(code.code_url, ivQrcode);
                        tvExchangeCode.setText(code.code);
                    }
                }
            }
        });

    }

    /**
     * Requests the order details; the location sent is whatever was saved in SPUtils under
     * longitude and latitude.
     */
    private void getData() {
        // Cleared first because orderPay fills the same map, and its pay_type and appid would
        // otherwise be sent here too.
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("orderid", String.valueOf(orderid));
        params.put("longitude", SPUtils.getString("longitude"));
        params.put("latitude", SPUtils.getString("latitude"));

        // The loading indicator is stopped in both onError and onResponse, so it is dismissed
        // whether the request fails or returns.
        startLoading("");
        OkHttpUtils
                .post()
                .url(Constants.URL.GROUP_BUY_ORDER_DETAILS)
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
                        Log.d("fuck", "onResponse: " + new Gson().toJson(response));
                        // A reply that fails to parse, or that carries a non-success code, is only
                        // logged; the views keep their previous contents.
                        GroupOrderDetail groupOrderDetail = FastJsonUtil.parseObject(response,
                                GroupOrderDetail.class);
                        if (groupOrderDetail != null) {
                            if (groupOrderDetail.result.code == Constant.CODE_SUCCESS) {
                                try {
                                    // dataBean is replaced only on a success code, and refreshData
                                    // runs only when the data part is present.
                                    dataBean = groupOrderDetail.data;
                                    if (dataBean != null) {
                                        refreshData();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Log.e("grouporder", "code " + groupOrderDetail.result.code);
                            }
                        } else {
                            Log.e("grouporder", "parse error ");
                        }
                    }
                });

    }

    /**
     * Copies dataBean into the views; it reads dataBean without a null check, relying on getData
     * to call it only with data present.
     */
    public void refreshData() {
        GlideUtils.loadImage(dataBean.group_image, ivGroupbuyEventAvatar);
        tvEventName.setText(dataBean.group_name);
        tvStatis.setText("共计:" + dataBean.num + "份" + " " + "剩余可用:" + dataBean.useful_num + "份");
        tvUnitPrice.setText("¥" + dataBean.group_price + "/份");
        tvOrderSum.setText("¥" + dataBean.amount);
        // With codes present the pay button is hidden and the first code is shown with its expiry;
        // without codes the pay button is shown and the code area hidden.
        if (dataBean.codeList != null && dataBean.codeList.size() > 0) {
            qzf.setVisibility(View.GONE);
            rlGroupbuyQrcode.setVisibility(View.VISIBLE);
            qrcodeIndex = 0;
            GroupOrderDetail.DataKL.CodeListKL code = dataBean.codeList.get(qrcodeIndex);
            if (code != null) {
                GlideUtils.loadImage(code.code_url, ivQrcode);
                tvExchangeCode.setText(code.code);
                tvValidDate.setText("有效期至:" + code.expireTime);
            }
        } else {
            qzf.setVisibility(View.VISIBLE);
            rlGroupbuyQrcode.setVisibility(View.GONE);
        }
        // countdown is treated as seconds: a value of 90 gives a 90000 ms timer that ticks every
        // second, each tick rewriting the remaining payment time.
        Long time = Long.valueOf(dataBean.countdown);
        countDownTimer = new CountDownTimer(time * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // generateTime turns the milliseconds left into mm:ss or hh:mm:ss for the label.
                tvGroupbuyRemark.setText("剩余支付时间:" + generateTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the time runs out, both the remaining-time text and the pay button are
                // hidden.
                tvGroupbuyRemark.setVisibility(View.GONE);
                qzf.setVisibility(View.GONE);
                cancel();
            }
        }.start();

        // The adapters created in initRecyclerView receive the store and content lists, and
        // notifyDataSetChanged redraws them.
        groupBuyStoreAdapter.addData(dataBean.store);
        groupBuyStoreAdapter.notifyDataSetChanged();

        groupOrderListAdapter.addData(dataBean.group_content);
        groupOrderListAdapter.notifyDataSetChanged();

        tvExpireTime.setText(dataBean.expireTime);
        tvUseTime.setText(dataBean.useTime);
        tvLimit.setText(dataBean.limit);
        // group_remark is loaded as HTML with no base URL, so it renders as markup rather than as
        // plain text.
        tvSay.loadDataWithBaseURL(null, dataBean.group_remark, "text/html", "UTF-8", null);

        tvDishOrderNoValue.setText(dataBean.orderid);
        tvDishOrderTimeValue.setText(dataBean.addtime);
        tvDishPhonenumValue.setText(dataBean.mobile);
        tvDishOrderNumValue.setText(dataBean.num + "份");
        tvDishOrderAmountValue.setText("¥" + dataBean.amount);
        tvDishOrderSaveAmountValue.setText("¥" + dataBean.discount);
        tvDishOrderPayAmountValue.setText("¥" + dataBean.payamount);

        // The refund row appears only when refundList has entries; its label shows the count, so 2
        // entries gives 退款2份.
        if (dataBean.refundList == null || dataBean.refundList.size() <= 0) {
            rlRefundDetail.setVisibility(View.GONE);
        } else {
            rlRefundDetail.setVisibility(View.VISIBLE);
            tvRefundAmount.setText("退款" + dataBean.refundList.size() + "份");
            // Each tap builds a new RefundBottomDialog from the current refund list and the order
            // id.
            rlRefundDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refundBottomDialog = new RefundBottomDialog(mContext, dataBean.refundList);
                    refundBottomDialog.setOrderId(orderid);
                    refundBottomDialog.show();
                }
            });
        }
    }

    /**
     * Passes the whole dataBean as an intent extra, so its type must be one that putExtra accepts,
     * such as Serializable or Parcelable.
     */
    @OnClick(R.id.tv_title_bar_right)
    public void groupbuyRefund() {
        Intent intent = new Intent(mContext, GroupBuyOrderRefundActivity.class);
        intent.putExtra("refund", dataBean);
        mContext.startActivity(intent);
    }

    /**
     * Opens the payment-method sheet; payment itself starts only from the confirm button inside
     * it.
     */
    @OnClick(R.id.qzf)
    public void onClick() {

        BottomDialog dialog = new BottomDialog(mContext);
        dialog.show();

    }

    /**
     * Selected payment method sent as pay_type: 3 (the default) leads to the UPPayAssistEx wallet
     * and 1 to WXpayUtils. It belongs to the activity, so a newly opened sheet starts with
     * whatever was chosen last.
     */
    private String type = "3";


    /**
     * Bottom sheet for choosing a payment method; as an inner class it reads and writes dataBean,
     * orderid and type of the enclosing activity.
     */
    public class BottomDialog extends Dialog implements View.OnClickListener {
        private Context mContext;

        private LinearLayout rl_pay_wx;
        private LinearLayout rl_pay_ysf;
        private ImageView goods_tick_1;
        private ImageView goods_tick_2;
        private ImageView zuigao;
        private Button qdzf;

        public BottomDialog(Context context) {
            super(context, R.style.BottomDialog);
            mContext = context;
        }

        /**
         * Gravity and size are set after setContentView so the sheet sits at the bottom, spans the
         * full width and is only as tall as its content.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.bottom_dialog);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            rl_pay_ysf = (LinearLayout) findViewById(R.id.rl_pay_ysf);
            rl_pay_wx = (LinearLayout) findViewById(R.id.rl_pay_wx);
            goods_tick_1 = (ImageView) findViewById(R.id.goods_tick_1);
            goods_tick_2 = (ImageView) findViewById(R.id.goods_tick_2);
            zuigao = (ImageView) findViewById(R.id.zuigao);
            // Reads dataBean.yun_image directly, so order data has to be loaded before the sheet
            // opens.
            GlideUtils.loadImage(dataBean.yun_image, zuigao);
            qdzf = (Button) findViewById(R.id.qdzf);

            rl_pay_ysf.setOnClickListener(this);
            rl_pay_wx.setOnClickListener(this);
            qdzf.setOnClickListener(this);
        }

        /**
         * The two method rows only swap tick images and set type; only the confirm button sends
         * the request and closes the sheet.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.qdzf:
                    orderPay(orderid);
                    dismiss();
                    break;
                case R.id.rl_pay_wx:
                    // Choosing this row marks goods_tick_2 and selects type 1; the next case does
                    // the reverse with type 3.
                    goods_tick_1.setImageResource(R.mipmap.normal_goods);
                    goods_tick_2.setImageResource(R.mipmap.select_goods);
                    type = "1";
                    break;
                case R.id.rl_pay_ysf:
                    goods_tick_1.setImageResource(R.mipmap.select_goods);
                    goods_tick_2.setImageResource(R.mipmap.normal_goods);
                    type = "3";
                    break;
            }
        }
    }

    /**
     * 支付
     *
     * @param orderid
     */
    public void orderPay(final String orderid) {
        // Nothing is sent for a null or empty id; the shared params map is cleared first because
        // getData fills it with other keys.
        if (orderid != null && !TextUtils.isEmpty(orderid)) {
            params.clear();
            params.put("access_token", getToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("orderid", orderid);
            params.put("pay_type", type);
            params.put("appid", "YOUR_WECHAT_APP_ID");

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
                            Log.e("grouporder", response);
                            WechatPay wechatPay = FastJsonUtil.parseObject(response, WechatPay.class);
                            if (wechatPay == null) {
                                ToastUtil.showToast("订单支付失败");
                                return;
                            }
                            // On success the reply's data is routed by type: 3 needs a tn to start
                            // the wallet, and 1 needs both orderid and prepay_id; if the needed
                            // field is missing nothing further happens.
                            if (wechatPay.getResult().getCode() == Constant.CODE_SUCCESS) {
                                WechatPay.DataBean wechatDataBean = wechatPay.getData();
                                if (type.equals("3")) {
                                    if (wechatDataBean.tn != null) {
                                        // Stops with a toast when the wallet app is not installed,
                                        // before startPay is reached.
                                        if (!UPPayAssistEx.checkWalletInstalled(mContext)) {
                                            ToastUtil.showToast("请先安装云闪付app");
                                            return;
                                        }
                                        Log.e("grouporder", wechatDataBean.tn);
                                        // The outcome returns to onActivityResult, which reads the
                                        // pay_result string the payment control sends back.
                                        UPPayAssistEx.startPay(mContext, null, null, wechatDataBean.tn, "00");

                                    }
                                } else if (type.equals("1")) {
                                    if (wechatDataBean.orderid != null && wechatDataBean.prepay_id != null) {
                                        // The whole data bean is handed to WXpayUtils before Pay
                                        // is called with the prepay id.
                                        WXpayUtils.setDataBean(wechatDataBean);
                                        WXpayUtils.Pay(wechatDataBean.prepay_id);
                                    }
                                }
                            } else {
                                // A non-success code shows the server's own message as a toast.
                                ToastUtil.showToast(wechatPay.getResult().getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour or more is left. 3725000 ms gives
     * 3725 s, then 5 s, 62 % 60 = 2 min and 1 h, so 01:02:05; 125000 ms gives 02:05. Partial
     * seconds are dropped by integer division.
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled here; any other result is left to the base class.
        if (requestCode == 10) {
            // A result with no intent carries no pay_result, so there is nothing to report.
            if (data == null) {
                return;
            }
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功、支付失败、支付取消
			 */
            String msg = "";
            String payResult = data.getExtras().getString("pay_result");
            // Compared ignoring case; on success a new copy of this screen is opened for the same
            // order to reload it, while this instance is not finished. Any other value leaves msg
            // empty, and that empty text is what the toast shows.
            if (payResult.equalsIgnoreCase("success")) {
                msg = "支付成功！";
                if (orderid != null) {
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
}
