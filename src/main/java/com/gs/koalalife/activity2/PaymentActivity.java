/*
 * Payment screen for a store order: it prefills the store name and amount from the launching
 * intent, shows the holder's balance, lets the user pick a coupon and a payment method, then
 * places the order. The amount field, cou_id and pay_type are shared state that onClick,
 * onActivityResult and OrderPlaceQrpay read and write, and editing the amount clears any chosen
 * coupon. Placing the order converts the amount to hundredths and sends it with the coupon, omid
 * and pay_type. It then either starts WeChat payment through WXpayUtils or finishes for the
 * balance path. WeChat completion arrives through a static callback registered in initView, which
 * finishes the screen on success.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.net.HolderBalanceReq;
import com.gs.koalalife.net.HolderBalanceRes;
import com.gs.koalalife.net.OrderPlaceQrpayReq;
import com.gs.koalalife.net.OrderPlaceQrpayRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.gs.koalalife.config.Constant;

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(cn.quabevo.lmb.R.id.xzmjj)
    TextView xzmjj;
    @BindView(cn.quabevo.lmb.R.id.view)
    View view;
    @BindView(cn.quabevo.lmb.R.id.tv_money)
    TextView tvMoney;
    @BindView(cn.quabevo.lmb.R.id.tv)
    TextView tv;
    @BindView(cn.quabevo.lmb.R.id.et_at_trad_money)
    EditText etAtTradMoney;
    @BindView(cn.quabevo.lmb.R.id.goods_tick_2)
    ImageView goodsTick2;
    @BindView(cn.quabevo.lmb.R.id.rl_pay_wx)
    LinearLayout rlPayWx;
    @BindView(cn.quabevo.lmb.R.id.goods_tick_1)
    ImageView goodsTick1;
    @BindView(cn.quabevo.lmb.R.id.rl_pay_ye)
    LinearLayout rlPayYe;
    @BindView(cn.quabevo.lmb.R.id.btn_money)
    Button btnMoney;
    @BindView(cn.quabevo.lmb.R.id.kyye)
    TextView kyye;

    /**
     * Order id read from the intent extra "omid" in initView; it is sent with the balance request,
     * passed to the coupon screen and sent with the order.
     */
    private String omid;
    /**
     * "1" is set by the rl_pay_wx row and leads to the WXpayUtils path after ordering; "2" is set
     * by rl_pay_ye and closes the screen on success. Starts as "1".
     */
    private String pay_type = "1";
    /**
     * Empty means no coupon. It is set from the coupon screen's result and reset to empty whenever
     * the amount text changes.
     */
    private String cou_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_payment);
    }

    @Override
    protected void initView() {
        tvStoreName.setText(getIntent().getStringExtra("name"));
        etAtTradMoney.setText(getIntent().getStringExtra("pay"));
        omid = getIntent().getStringExtra("omid");
        // The watcher is added after the amount is prefilled, so the prefill itself does not
        // trigger the reset below.
        etAtTradMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A coupon picked for one amount is dropped after any edit. The label goes back to
                // its prompt, and orders are sent without a cou_id until a coupon is chosen again.
                cou_id = "";
                xzmjj.setText("选择满减卷");
            }
        });
        HolderBalanceReq req = new HolderBalanceReq();
        req.omid = omid;
        getdata(req);

        // Static callback used by WXPayEntryActivity when a WeChat payment ends; the message is
        // always toasted, and the screen closes only on success.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isSuccess, String msg) {
                ToastUtil.showToast(msg);
                if (isSuccess) {
                    finish();
                }
            }
        });
    }
    /**
     * Requests the holder balance for omid and shows it in kyye; a non-success code or null data
     * leaves the label unchanged.
     */
    private void getdata(HolderBalanceReq holderBalanceReq) {
        KLApi2.getInstance().getSerrvice().holderBalance(getTag(), getToken(),
                GsonUtil.parseMap(holderBalanceReq)).enqueue(new HandleCallBack<HolderBalanceRes>() {
            @Override
            public void handleResponse(HolderBalanceRes resObject) {
                if(resObject.result.code == Constant.CODE_SUCCESS){
                    if(resObject.data != null){
                        kyye.setText("可用余额："+resObject.data.balance);
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.xzmjj, cn.quabevo.lmb.R.id.rl_pay_wx, cn.quabevo.lmb.R.id.rl_pay_ye,
            cn.quabevo.lmb.R.id.btn_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.xzmjj:
                // The entered amount times 100, e.g. "12.5" becomes 1250.0, sent as "1250.0".
                // Empty or non-numeric text shows a toast and opens nothing.
                double amount;
                try {
                    amount = Math.round(Double.parseDouble(etAtTradMoney.getText().toString()) * 100);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入正确的金额");
                    break;
                }
                Intent intent = new Intent(mContext, KYCouponActivity.class);
                intent.putExtra("omid", omid);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("amount", amount + "");
                startActivityForResult(intent, 0);
                break;
            // Marks goodsTick2 as selected and goodsTick1 as unselected for this row; rl_pay_ye
            // does the reverse.
            case cn.quabevo.lmb.R.id.rl_pay_wx:
                goodsTick2.setImageResource(cn.quabevo.lmb.R.mipmap.select_goods);
                goodsTick1.setImageResource(cn.quabevo.lmb.R.mipmap.normal_goods);
                pay_type = "1";
                break;
            case cn.quabevo.lmb.R.id.rl_pay_ye:
                goodsTick2.setImageResource(cn.quabevo.lmb.R.mipmap.normal_goods);
                goodsTick1.setImageResource(cn.quabevo.lmb.R.mipmap.select_goods);
                pay_type = "2";
                break;
            case cn.quabevo.lmb.R.id.btn_money:
                OrderPlaceQrpay();
                break;
        }
    }

    /**
     * Reads the amount the same way the coupon button does and builds the order request; a bad
     * amount stops here with a toast before any network call.
     */
    private void OrderPlaceQrpay() {
        double amount;
        try {
            amount = Math.round(Double.parseDouble(etAtTradMoney.getText().toString()) * 100);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的金额");
            return;
        }
        OrderPlaceQrpayReq req = new OrderPlaceQrpayReq();
        req.amount = amount + "";
        req.cou_id = cou_id;
        req.omid = omid;
        req.pay_type = pay_type;
        req.appid = "YOUR_WECHAT_APP_ID";
        KLApi2.getInstance().getSerrvice().OrderPlaceQrpay(getTag(), getToken(),
                GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OrderPlaceQrpayRes>() {
            @Override
            public void handleResponse(OrderPlaceQrpayRes resObject) {
                // The server message is shown for every response, whether it succeeded or not.
                ToastUtil.showToast(resObject.result.msg);
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        // pay_type is read when the response arrives, so it reflects the method
                        // selected at that moment. For "1", the response fields are copied into a
                        // WechatPay.DataBean and handed to WXpayUtils, and Pay starts with
                        // prepay_id; completion then comes through the callback set in initView.
                        if (pay_type.equals("1")) {
                            WechatPay.DataBean dataBean = new WechatPay.DataBean();
                            dataBean.appId = resObject.data.appid;
                            dataBean.nonceStr = resObject.data.noncestr;
                            dataBean.packageValue = resObject.data.packageValue;
                            dataBean.partnerId = resObject.data.partnerid;
                            dataBean.timeStamp = resObject.data.timestamp;
                            dataBean.prepay_id = resObject.data.prepay_id;
                            dataBean.orderid = resObject.data.orderid;
                            dataBean.sign = resObject.data.sign;

                            WXpayUtils.setDataBean(dataBean);
                            WXpayUtils.Pay(resObject.data.prepay_id);
                        } else {
                            // For any other pay_type value, a successful order just closes the
                            // screen.
                            finish();
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the coupon screen started from xzmjj. resultCode is not checked,
        // so any returned intent with data applies its cost and cou_id.
        if (requestCode == 0 && data != null) {
            String cost = data.getStringExtra("cost");
            cou_id = data.getStringExtra("cou_id");
            xzmjj.setText("-" + cost);

        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "收付款";
    }
}
