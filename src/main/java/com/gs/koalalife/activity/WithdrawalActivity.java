/*
 * Shows the user's withdrawable balance and lets them enter an amount capped at that balance,
 * request a verification code and submit a withdrawal. Each time, a stored value read through
 * SPUtils picks one of two request paths. When it equals KoalaLife1, the code request and the
 * withdrawal go through KLApi with a selectable arrival type; otherwise they go through KLApi2
 * with the user's mobile number. The code button starts a 60-second countdown on a main-thread
 * Handler. The arrival type picked in ArriveTypeActivity comes back through onActivityResult and
 * is sent with the first path's withdrawal.
 */
package com.gs.koalalife.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.AccountCashReq;
import com.gs.koalalife.net.AuditSubmitReq;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.net.KaolacodeReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class WithdrawalActivity extends BaseActivity {

    /**
     * Balance text from the launching intent; the amount clamp and the withdraw-all button read
     * it, and the clamp parses it as a float.
     */
    private String  accountTrade;
    /**
     * Arrival type handed to ArriveTypeActivity and sent with the KLApi withdrawal; it starts as 1
     * and is replaced by the picker's result.
     */
    private String arrive_type="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        // The layout comes from the app's resource class, while the back button id below comes
        // from the editor module's.
        setContentView(cn.quabevo.lmb.R.layout.activity_withdrawal);
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(cn.quabevo.lmb.R.id.txjr)
    RelativeLayout txjr;
    @BindView(cn.quabevo.lmb.R.id.relat_tsfs)
    RelativeLayout relat_tsfs;
    @BindView(cn.quabevo.lmb.R.id.txje)
    EditText txje;
    @BindView(cn.quabevo.lmb.R.id.qbtx)
    TextView qbtx;
    @BindView(cn.quabevo.lmb.R.id.ktxje)
    TextView ktxje;
    @BindView(cn.quabevo.lmb.R.id.yzm_ed)
    EditText yzmEd;
    @BindView(cn.quabevo.lmb.R.id.yzm_txt)
    TextView yzmTxt;
    @BindView(cn.quabevo.lmb.R.id.qrtx)
    Button qrtx;
    @BindView(cn.quabevo.lmb.R.id.txfs)
    TextView txfs;
    @BindView(cn.quabevo.lmb.R.id.txdn)
    TextView txdn;
    @BindView(cn.quabevo.lmb.R.id.txdnn)
    TextView txdnn;
    @Override
    protected void initView() {
        // The lines after this dereference accountTrade, so the launching intent is expected to
        // carry the accountTrade extra.
        accountTrade = getIntent().getStringExtra("accountTrade");
        ktxje.setText("可提现金额"+accountTrade+"元");
        txje.setMaxEms(accountTrade.length());
        txje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is left alone so the user can clear it.
                if (txje.getText().toString().isEmpty()){
                    return;
                }
                boolean overBalance;
                // Text that does not parse, such as a lone '.', or a non-numeric balance leaves
                // the field as typed.
                try {
                    overBalance = Float.parseFloat(s.toString()) > Float.parseFloat(accountTrade);
                } catch (NumberFormatException e) {
                    return;
                }
                // Example: with balance 50.00, typing 60 gives 60 > 50, so the text becomes 50.00;
                // that setText fires this callback again, where 50.00 > 50.00 is false, so the
                // replacement happens once.
                if (overBalance){
                    txje.setText(accountTrade);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same stored-value test as the branches in onClick: here it picks the payout label, there
        // it picks the API path.
        if (SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife1")){
            txfs.setText("支持银行卡>");
        }else {
            txfs.setText("到微信余额（实时到账）");
        }
    }



    @OnClick({R.id.back, cn.quabevo.lmb.R.id.txjr, cn.quabevo.lmb.R.id.relat_tsfs, cn.quabevo.lmb.R.id.qbtx, cn.quabevo.lmb.R.id.yzm_txt, cn.quabevo.lmb.R.id.qrtx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.txjr:
                startActivity(new Intent(mContext, WithdrawalrecordActivity.class));
                break;
            case cn.quabevo.lmb.R.id.relat_tsfs:

                // Only the first path offers a choice of arrival type; in the other mode, tapping
                // this row does nothing. Request code 0 is the one onActivityResult checks.
                if ( SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife1")){
                Intent intent = new Intent(mContext, ArriveTypeActivity.class);
                intent.putExtra("arrive_type",arrive_type);
                startActivityForResult(intent,0);
                }
                break;
            case cn.quabevo.lmb.R.id.qbtx:
                // Fills the field with the whole balance; the watcher finds it equal rather than
                // greater, so the text stays.
                txje.setText(accountTrade);
                break;
            case cn.quabevo.lmb.R.id.yzm_txt://发送验证码
                // The countdown starts before the request is made and runs whether or not the code
                // is sent.
                timeDown();
                if ( SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife1")){
                    AuditSubmitReq req = new AuditSubmitReq();
                    KLApi.getInstance().getSerrvice().cashcode(getTag(), getToken(), GsonUtil.parseMap(req))
                            .enqueue(new HandleCallBack<AuditSubmitRes>() {

                                @Override
                                public void handleResponse(AuditSubmitRes resObject) {
                                    ToastUtil.showToast(resObject.result.msg);
                                }
                            });
                }else {
                    // The second path asks for a code by the user's mobile number with type 3,
                    // instead of sending the bare AuditSubmitReq.
                    KaolacodeReq req = new KaolacodeReq();
                    req.mobile=KLApplication.getInstance().getUserBean().mobile;
                    req.type="3";
                    KLApi2.getInstance().getSerrvice().authCode(getTag(), getToken(), GsonUtil.parseMap(req))
                            .enqueue(new HandleCallBack<AuditSubmitRes>() {

                                @Override
                                public void handleResponse(AuditSubmitRes resObject) {
                                    ToastUtil.showToast(resObject.result.msg);
                                }
                            });
                }
                break;
            case cn.quabevo.lmb.R.id.qrtx:
                // An empty field and an amount that does not parse as a number show the same
                // toast, and both stop the submit before any request.
                if (txje.getText().toString().isEmpty() || yzmEd.getText().toString().isEmpty()) {
                    ToastUtil.showToast("提现金额或验证码不能为空!!!");
                    return;
                }
                try {
                    Double.parseDouble(txje.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("提现金额或验证码不能为空!!!");
                    return;
                }
                if ( SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife1")){
                    AccountCashReq req = new AccountCashReq();
                    // The amount is sent in whole hundredths as text: "12.5" becomes 1250.0,
                    // sent as "1250.0".
                    req.amount = "" + (double) Math.round(Double.parseDouble(txje.getText().toString()) * 100);
                    req.auth_code = yzmEd.getText().toString();
                    req.arrive_type=arrive_type;
                    // The loading indicator is stopped only in handleResponse, and the screen
                    // closes only when the result code equals Constant.CODE_SUCCESS; otherwise
                    // only the server message is shown.
                    startLoading("");
                    KLApi.getInstance().getSerrvice().accountcash(getTag(), getToken(), GsonUtil.parseMap(req))
                            .enqueue(new HandleCallBack<AuditSubmitRes>() {

                                @Override
                                public void handleResponse(AuditSubmitRes resObject) {
                                    stopLoading();
                                    ToastUtil.showToast(resObject.result.msg);
                                    if (resObject.result.code==Constant.CODE_SUCCESS){
                                        finish();
                                    }
                                }
                            });
                }else {
                    com.gs.koalalife.net.AccountCashReq req = new com.gs.koalalife.net.AccountCashReq();
                    // Same hundredths conversion as the first path; this path sends the mobile
                    // number in place of arrive_type.
                    req.amount = ""+ (double) Math.round(Double.parseDouble(txje.getText().toString()) * 100);
                    req.auth_code = yzmEd.getText().toString();
                    req.mobile=KLApplication.getInstance().getUserBean().mobile;
                    startLoading("");
                    KLApi2.getInstance().getSerrvice().withdrawal(getTag(), getToken(), GsonUtil.parseMap(req))
                            .enqueue(new HandleCallBack<AuditSubmitRes>() {

                                @Override
                                public void handleResponse(AuditSubmitRes resObject) {
                                    stopLoading();
                                    ToastUtil.showToast(resObject.result.msg);
                                    if (resObject.result.code==Constant.CODE_SUCCESS){
                                        finish();
                                    }
                                }
                            });
                }

                break;

        }
    }


    /**
     * Bound to the main looper, so mCodeRun touches the view on the UI thread.
     */
    Handler mCodeHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second: from 60 the label shows 59, then 58 and so on. On the tick that reaches
     * 0, it re-enables the button, restores the label, resets the count to 60 and stops reposting.
     * The null checks cover ticks that arrive after unbind has cleared yzmTxt.
     */
    Runnable mCodeRun = new Runnable() {
        @Override
        public void run() {
            codeCount--;
            if (codeCount==0&&yzmTxt!=null){
                yzmTxt.setClickable(true);
                codeCount=60;
                yzmTxt.setText("获取验证码");
                mCodeHandler.removeCallbacks(this);
                return;
            }
            if (yzmTxt!=null){
                yzmTxt.setText("重新发送("+codeCount+")");
            }
            mCodeHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Seconds left in the countdown; timeDown and mCodeRun share it, and 60 is both the start and
     * the reset value.
     */
    int codeCount = 60;


    private void timeDown() {
        // Disabling clicks keeps a second tap from posting another runnable while one is already
        // counting down.
        yzmTxt.setClickable(false);

        yzmTxt.setText("重新发送("+codeCount+")");
        mCodeHandler.postDelayed(mCodeRun, 1000);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 0 with RESULT_OK are handled; a cancelled picker keeps the
        // previous arrive_type and labels.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            arrive_type = data.getStringExtra("arrive_type");
            // Type 1 selects the first pair of labels, and any other value selects the second.
            if (arrive_type.equals("1")){
                txdn.setText("提现到微信零钱");
                txdnn.setText("到微信余额");
            }else {
                txdn.setText("提现到银行卡");
                txdnn.setText("到银行卡");
            }
        }
    }

}
