/*
 * Lets the user withdraw up to an available amount that arrives, with omid, as an intent extra.
 * The available amount is shown, caps what can be typed in the amount field through a text
 * watcher, and is the value filled in by the withdraw-all view. Confirming checks that the amount,
 * name and mobile fields are filled and that the amount parses, then converts it to hundredths and
 * sends it to the gdwithdrawal service behind a loader. The screen closes only when the server
 * reports success. Another view opens the withdrawal record list.
 */
package com.gs.koalalife.activity2;

import java.math.BigDecimal;

import android.content.Intent;
import android.os.Bundle;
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
import com.gs.koalalife.activity.WithdrawalrecordActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.AccountCashReq;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class GDWithdrawalActivity extends BaseActivity {

    /**
     * Available amount as text; it is displayed, used as the input cap and filled in by
     * withdraw-all, so the "accountTrade" extra must be present.
     */
    private String accountTrade;
    private String omid;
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
    @BindView(cn.quabevo.lmb.R.id.xm_ed)
    EditText xmEd;
    @BindView(cn.quabevo.lmb.R.id.yzm_ed)
    EditText yzmEd;
    @BindView(cn.quabevo.lmb.R.id.qrtx)
    Button qrtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_gdwithdrawal);
    }

    @Override
    protected void initView() {
        accountTrade = getIntent().getStringExtra("accountTrade");
        omid = getIntent().getStringExtra("omid");

        ktxje.setText("可提现金额" + accountTrade + "元");
        // Limits the field to as many ems as the available amount has characters, e.g. "100.50"
        // gives 6; a missing accountTrade extra makes this call throw.
        txje.setMaxEms(accountTrade.length());
        txje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field has nothing to compare, so clearing the input is always allowed.
                if (txje.getText().toString().isEmpty()) {
                    return;
                }
                try {
                    // With 100 available, typing 150 resets the field to "100"; that setText fires
                    // this watcher again, but 100 is not above 100, so the loop ends there.
                    if (Float.parseFloat(s.toString()) > Float.parseFloat(accountTrade)) {
                        txje.setText(accountTrade);
                    }
                } catch (NumberFormatException e) {
                    // 输入尚不是完整的数字(如 "."),暂不比较
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @OnClick({R.id.back, cn.quabevo.lmb.R.id.qbtx, cn.quabevo.lmb.R.id.qrtx, cn.quabevo.lmb.R.id.txjr})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.txjr:
                Intent intent = new Intent(mContext, WithdrawalrecordActivity.class);
                // The record screen is opened with type "1".
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.qbtx:
                // Sets exactly the cap, so the watcher leaves the value as it is.
                txje.setText(accountTrade);
                break;
            case cn.quabevo.lmb.R.id.qrtx:
                // All three inputs must be non-empty before the amount is parsed.
                if (txje.getText().length() == 0 || xmEd.getText().length() == 0 || yzmEd.getText().length() == 0) {
                    ToastUtil.showToast("请输入完整信息!");
                    return;
                }
                float amount;
                BigDecimal hundredths;
                try {
                    amount = Float.parseFloat(txje.getText().toString());
                    // movePointRight keeps every digit instead of rounding, e.g. "3.456" becomes
                    // 345.6 hundredths and is sent as "345.6".
                    hundredths = new BigDecimal(txje.getText().toString().trim()).movePointRight(2);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入完整信息!");
                    return;
                }
                AccountCashReq req = new AccountCashReq();
                // Converted to hundredths exactly, e.g. 12.5 is sent as "1250.0", always with a
                // decimal part.
                req.amount = hundredths.setScale(Math.max(1, hundredths.scale())).toPlainString();
                req.mobile = yzmEd.getText().toString();
                req.name = xmEd.getText().toString();
                req.omid = omid;
                // The loader stays up until handleResponse runs.
                startLoading("");
                KLApi2.getInstance().getSerrvice().gdwithdrawal(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuditSubmitRes>() {
                    @Override
                    public void handleResponse(AuditSubmitRes resObject) {
                        stopLoading();
                        // The server's message is shown on every response; with any other code the
                        // form stays open with its inputs for another try.
                        ToastUtil.showToast(resObject.result.msg);

                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
