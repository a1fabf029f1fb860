/*
 * Lets the user turn part of an available coin balance into a conversion request. initView reads
 * the balance from the "coin" intent extra, shows it, and attaches a watcher that caps any typed
 * amount at that balance. onClick fills the field with the full balance, closes the screen, or
 * sends the typed amount to coinConvert. The screen closes after sending only when the reply
 * carries CODE_SUCCESS.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.CoinConvertReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class PointswithdrawalActivity extends BaseActivity {

    @BindView(cn.quabevo.lmb.R.id.kyjf)
    TextView kyjf;
    @BindView(cn.quabevo.lmb.R.id.qbdh)
    TextView qbdh;
    @BindView(cn.quabevo.lmb.R.id.edt)
    EditText edt;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    private String coin;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_pointswithdrawal);
    }

    @Override
    protected void initView() {
        // The "coin" extra is required: its length is read two lines down, and the watcher parses
        // it as a float on every edit.
        coin = getIntent().getStringExtra("coin");
        kyjf.setText("可兑换积分"+coin);
        edt.setMaxEms(coin.length());
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returning on empty text keeps parseFloat from being called on "" once the field
                // is cleared.
                if(edt.getText().toString().isEmpty()){
                    return;
                }
                // Amounts above the balance are replaced by it, e.g. balance "50" and input "75"
                // becomes "50". That setText runs this watcher again, but 50 is not greater than
                // 50, so it stops there.
                if(Float.parseFloat(s.toString())>Float.parseFloat(coin)){
                    edt.setText(coin);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn, cn.quabevo.lmb.R.id.qbdh})
    public void onClick(View view) {
        switch (view.getId()) {
            case cn.quabevo.lmb.R.id.qbdh:
                edt.setText(coin);
                break;
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn:
                if(edt.length()==0){
                    ToastUtil.showToast("请输入兑换积分");
                    return ;
                }
                CoinConvertReq req=new CoinConvertReq();
                // The amount goes out as the typed text, unscaled.
                req.coin=edt.getText().toString();
                KLApi2.getInstance().getSerrvice().coinConvert(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
                    @Override
                    public void handleResponse(AuthRes resObject) {
                        // The server message is shown whatever the code; on any code other than
                        // CODE_SUCCESS the screen stays open.
                        ToastUtil.showToast(resObject.result.msg);
                        if(resObject.result.code==Constant.CODE_SUCCESS){
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
