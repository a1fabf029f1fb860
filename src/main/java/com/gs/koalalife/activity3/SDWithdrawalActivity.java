/*
 * Lets the user withdraw part or all of an account balance, confirmed by an SMS code. initView
 * reads the balance from the launching intent and installs a watcher that caps the typed amount at
 * that balance and shows the expected payout. It then calls getdata to fetch the tax rate,
 * per-withdrawal fee, limits and mobile number. Those fetched values fill the fields that the
 * watcher and both network clicks read, so the payout estimate stays blank until the fetch
 * succeeds. Requesting a code starts a 60-second countdown on a main-thread handler; confirming
 * sends the amount in hundredths with the code and closes the screen on success.
 */
package com.gs.koalalife.activity3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AccountCashReq;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.net.CashInfoReq;
import com.gs.koalalife.net.CashInfoRes;
import com.gs.koalalife.net.KaolacodeReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;

import java.text.DecimalFormat;
import com.gs.koalalife.config.Constant;

public class SDWithdrawalActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(cn.quabevo.lmb.R.id.txjr)
    RelativeLayout txjr;
    @BindView(cn.quabevo.lmb.R.id.header)
    Toolbar header;
    @BindView(cn.quabevo.lmb.R.id.txje)
    EditText txje;
    @BindView(cn.quabevo.lmb.R.id.qbtx)
    TextView qbtx;
    @BindView(cn.quabevo.lmb.R.id.ktxje)
    TextView ktxje;
    @BindView(cn.quabevo.lmb.R.id.feilv)
    TextView feilv;
    @BindView(cn.quabevo.lmb.R.id.yjdz)
    TextView yjdz;
    @BindView(cn.quabevo.lmb.R.id.yzm_ed)
    EditText yzmEd;
    @BindView(cn.quabevo.lmb.R.id.yzm_txt)
    TextView yzmTxt;
    @BindView(cn.quabevo.lmb.R.id.max)
    TextView max;
    @BindView(cn.quabevo.lmb.R.id.title)
    TextView title;
    @BindView(cn.quabevo.lmb.R.id.qrtx)
    Button qrtx;
    @BindView(cn.quabevo.lmb.R.id.phone)
    TextView phoneTv;


    /**
     * Balance as passed in the intent extra; it is both the display text and the upper cap applied
     * by the watcher and by the withdraw-all click.
     */
    private String accountTrade;
    /**
     * Cash-info record from the last successful getdata; its mobile number is sent with both the
     * code request and the withdrawal, so those clicks expect the fetch to have completed first.
     */
    private CashInfoRes.DataKL.ListKL list;
    /**
     * taxRate and fee stay null until getdata succeeds, and the watcher returns before computing
     * the estimate while either is null.
     */
    private String taxRate;
    private String fee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdwithdrawal);
    }

    @Override
    protected void initView() {

        accountTrade = getIntent().getStringExtra("accountTrade");
        ktxje.setText("可提现金额" + accountTrade + "元");
        // setMaxEms bounds the field's width in ems to the balance string's character count; it
        // does not limit how many characters can be typed.
        txje.setMaxEms(accountTrade.length());

        txje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field or a lone dot cannot be parsed as a float, so the estimate is
                // left as it was.
                if (txje.getText().toString().isEmpty() || ".".equals(txje.getText().toString()))
                    return;

                // Typing more than the balance replaces the text with the balance; that setText
                // runs this watcher again with the capped value, and this call then carries on
                // reading the new text.
                if (Float.parseFloat(s.toString()) > Float.parseFloat(accountTrade)) {
                    txje.setText(accountTrade);
                }

                String amountText = txje.getText().toString();
                if (amountText.isEmpty()) {
                    amountText = "0";
                }
                float amount = Float.parseFloat(amountText);
                if (taxRate == null || fee == null) {
                    return;
                }
                float z_f = Float.parseFloat(taxRate);
                //资金流转（可提现金额）=提现金额*（1-税点费率）-单笔提现费；
                float fe = amount * (1 - z_f) - Float.parseFloat(fee);

                // Worked example: amount 100, taxRate "0.06" and fee "2" give 100 × 0.94 − 2 = 92,
                // shown as "92.00".
                DecimalFormat df = new DecimalFormat(".00");// 格式化小数，不足的补0

                String num = df.format(fe);
                // The pattern has no integer digit, so a value below one such as 0.5 formats as
                // ".50" and is turned into "0.50" here.
                if (num.startsWith(".")) {

                    num = "0" + num;
                }

                yjdz.setText("预计到账金额：" + (num) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getdata();
    }

    private void getdata() {


        CashInfoReq req = new CashInfoReq();
        KLApi.getInstance().getSerrvice()
                .CashInfo(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<CashInfoRes>() {
            @Override
            public void handleResponse(CashInfoRes resObject) {

                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    list = resObject.data.list;

                    taxRate = resObject.data.list.taxPoint;
                    fee = resObject.data.list.fee;

                    // The rate arrives as a fraction and is shown as a percentage, so "0.5" is
                    // displayed as 50.0%.
                    float z_f = Float.parseFloat(taxRate) * 100;

                    feilv.setText("税点费率：" + z_f + "%\n单笔提现费：" + fee + "元");
                    max.setText("单笔限额" + list.singleMax + "元，当日限额" + list.dayMax + "元");
                    title.setText(list.title);

                    phoneTv.setText(Utils.isEmptySetValue(resObject.data.list.mobile));
                } else {
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });
    }


    @OnClick({cn.quabevo.lmb.R.id.rl_back, cn.quabevo.lmb.R.id.txjr, cn.quabevo.lmb.R.id.qrtx, cn.quabevo.lmb.R.id.qbtx,
            cn.quabevo.lmb.R.id.yzm_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.rl_back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.txjr:

                startActivity(new Intent(mContext, SDWithdrawalrecordActivity.class));
                break;
            case cn.quabevo.lmb.R.id.qbtx://全部提现

                // Filling in the full balance fires the text watcher, which refreshes the expected
                // payout.
                txje.setText(accountTrade);
                break;
            case cn.quabevo.lmb.R.id.yzm_txt://验证码

                if (txje.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请输入提现金额");
                    return;
                }

                // The countdown starts before the request is sent and runs whatever the result;
                // the server message is only shown as a toast.
                timeDown();
                KaolacodeReq req = new KaolacodeReq();
                req.mobile = list.mobile;
                KLApi.getInstance().getSerrvice()
                        .SDauthCode(getTag(), getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<AuditSubmitRes>() {
                    @Override
                    public void handleResponse(AuditSubmitRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);

                    }
                });


                break;
            case cn.quabevo.lmb.R.id.qrtx://确认提现


                // Same unparseable amount cases as the watcher, plus an empty code.
                if (txje.getText().toString().isEmpty() || ".".equals(txje.getText().toString()) || yzmEd.getText().toString().isEmpty()) {
                    ToastUtil.showToast("提现金额或验证码不能为空!!!");
                    return;
                }

                AccountCashReq usreq = new AccountCashReq();
                // The amount is sent in whole hundredths, written as a double: "12.5" is sent
                // as "1250.0".
                usreq.amount = "" + (double) Math.round(Double.parseDouble(txje.getText().toString()) * 100);
                usreq.auth_code = yzmEd.getText().toString();
                usreq.mobile = list.mobile;

                // The loading indicator started here is stopped in the response handler before the
                // result toast.
                startLoading("");

                KLApi.getInstance().getSerrvice()
                        .AccountCash(getTag(), getToken(), GsonUtil.parseMap(usreq))
                        .enqueue(new HandleCallBack<AuditSubmitRes>() {
                    @Override
                    public void handleResponse(AuditSubmitRes resObject) {
                        stopLoading();
                        ToastUtil.showToast(resObject.result.msg);
                        // Only a success code closes the screen; on failure the user stays on it
                        // to correct the amount or code.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            finish();
                        }
                    }
                });


                break;
        }
    }

    /**
     * Posting on the main looper lets mCodeRun update yzmTxt directly.
     */
    Handler mCodeHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run lowers codeCount by one and reposts itself a second later; counting from 60, the
     * label reads 59 after the first second, and when it reaches 0 the button is re-enabled and
     * the count reset to 60 for the next request. The null checks cover the view having been
     * cleared by unbinding while a tick is pending.
     */
    Runnable mCodeRun = new Runnable() {
        @Override
        public void run() {
            codeCount -= 1;
            if (codeCount == 0 && yzmTxt != null) {
                yzmTxt.setClickable(true);
                codeCount = 60;
                yzmTxt.setText("获取验证码");
                mCodeHandler.removeCallbacks(this);
            } else {
                if (yzmTxt != null) {
                    yzmTxt.setText("重新发送(" + codeCount + ")");
                }
                mCodeHandler.postDelayed(this, 1000);
            }
        }
    };
    int codeCount = 60;

    /**
     * Disables the code button so a second countdown cannot overlap, shows the current count and
     * schedules the first tick one second out.
     */
    private void timeDown() {
        yzmTxt.setClickable(false);
        yzmTxt.setText("重新发送(" + codeCount + ")");
        mCodeHandler.postDelayed(mCodeRun, 1000);
    }

}
