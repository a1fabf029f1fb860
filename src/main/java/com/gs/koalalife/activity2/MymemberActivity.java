/*
 * Shows the member card for the store named by "omid", together with its balance and recharge
 * options. initView binds the views, sets up the options list and the WeChat payment callback,
 * then calls getData. The user's choice reaches rechargeId through select. recharge sends that
 * choice together with omid, and the returned order is handed to WXpayUtils. When a payment
 * succeeds, the callback calls getData again so the new balance shows.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.gs.koalalife.adapter.HYKXXAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.net.MembersInfoReq;
import com.gs.koalalife.net.MembersInfoRes;
import com.gs.koalalife.net.MerbersRechargeReq;
import com.gs.koalalife.net.OrderPlaceQrpayRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gs.koalalife.config.Constant;

/**
 * My member card in one store (extra "omid"): the card, its balance and the recharge options. A
 * tapped option (HYKXXAdapter) is reported through select; the recharge button orders it and pays
 * with WeChat, and a paid order reloads the card.
 */
public class MymemberActivity extends BaseActivity {

    RoundedImageView img;
    TextView memberName;
    TextView memberZhe;
    TextView memberNo;
    TextView memberYe;
    TextView yhxz;
    RecyclerView recyclerView;

    /**
     * The store id from the launching intent; getData and recharge both send it.
     */
    private String omid;
    /**
     * Id of the chosen recharge option; null until one is tapped.
     */
    private String rechargeId;
    /**
     * The adapter is given this activity so it can report a tapped option through select.
     */
    private HYKXXAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_mymember);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "我的会员卡";
    }

    @Override
    protected void initView() {
        img = findViewById(R.id.img);
        memberName = findViewById(R.id.member_name);
        memberZhe = findViewById(R.id.member_zhe);
        memberNo = findViewById(R.id.member_no);
        memberYe = findViewById(R.id.member_ye);
        yhxz = findViewById(R.id.yhxz);
        recyclerView = findViewById(R.id.recyclerView);
        // The button's only action is to call recharge, which ignores the tap until an option has
        // been chosen.
        findViewById(R.id.btn).setOnClickListener(v -> recharge());
        omid = getIntent().getStringExtra("omid");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new HYKXXAdapter(mContext, this);
        recyclerView.setAdapter(adapter);
        // The payment outcome arrives through this callback: its prompt is always toasted, and
        // only a success reloads the card.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isSuccess, String prompt) {
                ToastUtil.showToast(prompt);
                if (isSuccess) {
                    getData();
                }
            }
        });
        getData();
    }

    private void getData() {
        MembersInfoReq req = new MembersInfoReq();
        req.omid = omid;
        // The request is sent with this screen's tag and the user's token, and the fields of req
        // become its parameters.
        KLApi2.getInstance().getSerrvice().MembersInfo(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<MembersInfoRes>() {
            @Override
            public void handleResponse(MembersInfoRes resObject) {
                // A failed code or an empty body shows the server's message and leaves the views
                // as they were.
                if (resObject.result.code != Constant.CODE_SUCCESS || resObject.data == null) {
                    ToastUtil.showToast(resObject.result.msg);
                    return;
                }
                MembersInfoRes.DataKL data = resObject.data;
                GlideUtils.loadImage(data.bg_image, img);
                memberName.setText(data.merchantname);
                memberZhe.setText(data.discount);
                // Card number and balance are each shown after a fixed label.
                memberNo.setText("卡号:" + data.no);
                memberYe.setText("余额:" + data.balance_income);
                yhxz.setText(data.remark);
                // A reload drops the earlier choice along with the options it came from.
                rechargeId = null;
                if (data.rechargeList != null) {
                    adapter.addData(data.rechargeList);
                }
            }
        });
    }

    /**
     * Called by HYKXXAdapter with the id of the tapped recharge option.
     */
    public void select(String id) {
        rechargeId = id;
    }

    public void recharge() {
        // With no option chosen, a prompt asks the user to choose an amount and no request is
        // sent.
        if (rechargeId == null) {
            ToastUtil.showToast("请选择充值金额");
            return;
        }
        MerbersRechargeReq req = new MerbersRechargeReq();
        req.id = rechargeId;
        req.omid = omid;
        req.appid = "YOUR_WECHAT_APP_ID";
        KLApi2.getInstance().getSerrvice().MerbersRecharge(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OrderPlaceQrpayRes>() {
            @Override
            public void handleResponse(OrderPlaceQrpayRes resObject) {
                // An order the server rejects, or one returned without data, shows its message and
                // never reaches WXpayUtils.
                if (resObject.result.code != Constant.CODE_SUCCESS || resObject.data == null) {
                    ToastUtil.showToast(resObject.result.msg);
                    return;
                }
                // The payment result comes back through the callback set in initView.
                WechatPay.DataBean dataBean = new WechatPay.DataBean();
                // Each field of the order response is copied into the bean under its own name,
                // such as noncestr to nonceStr and partnerid to partnerId.
                dataBean.appId = resObject.data.appid;
                dataBean.nonceStr = resObject.data.noncestr;
                dataBean.packageValue = resObject.data.packageValue;
                dataBean.partnerId = resObject.data.partnerid;
                dataBean.timeStamp = resObject.data.timestamp;
                dataBean.prepay_id = resObject.data.prepay_id;
                dataBean.orderid = resObject.data.orderid;
                dataBean.sign = resObject.data.sign;
                // setDataBean runs before Pay, and Pay is given only the prepay id.
                WXpayUtils.setDataBean(dataBean);
                WXpayUtils.Pay(resObject.data.prepay_id);
            }
        });
    }
}
