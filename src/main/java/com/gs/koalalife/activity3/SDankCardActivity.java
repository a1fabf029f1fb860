/*
 * Shows the user's bank card name and number from the BankInfo endpoint, and lets the user leave
 * the screen or open BankcardChangeActivity. getbank sends an empty AccountInfoReq with the
 * activity's tag and token. Its callback writes bankname and cardid into the two text views only
 * when the result code equals Constant.CODE_SUCCESS and data is non-null. The request is made from
 * initView and again from onResume, so the card details are fetched again each time the screen
 * comes back to the foreground, for example after BankcardChangeActivity finishes.
 */
package com.gs.koalalife.activity3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AccountInfoReq;
import com.gs.koalalife.net.AccountInfoRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.config.Constant;

public class SDankCardActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.iv_bankcard_manage)
    ImageView ivBankcardManage;
    @BindView(cn.quabevo.lmb.R.id.tv_bankcard_name)
    TextView tvBankcardName;
    @BindView(cn.quabevo.lmb.R.id.tv_storage_card)
    TextView tvStorageCard;
    @BindView(cn.quabevo.lmb.R.id.tv_bankcard_number)
    TextView tvBankcardNumber;
    @BindView(cn.quabevo.lmb.R.id.btn_change_card)
    Button btnChangeCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        // The layout must contain every id bound above, including back, which is looked up through
        // the editor R class; otherwise binding fails on the first missing view.
        setContentView(cn.quabevo.lmb.R.layout.activity_sdnew_agent);
    }


    @Override
    protected void initView() {
        getbank();
    }

    private void getbank() {
        KLApi.getInstance().getSerrvice().BankInfo(getTag(), getToken(), GsonUtil.parseMap(new AccountInfoReq())).enqueue(new HandleCallBack<AccountInfoRes>() {
            @Override
            public void handleResponse(AccountInfoRes resObject) {
                // On a failed code or null data the views keep their earlier text, so a failed
                // reload in onResume leaves the last loaded card on screen.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        tvBankcardName.setText(resObject.data.bankname);
                        tvBankcardNumber.setText(resObject.data.cardid);
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn_change_card})
    public void onClick(View view) {
        // The back id comes from the editor R class and the button id from cn.quabevo.lmb.R. These
        // cases must match the ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn_change_card:
                startActivity(new Intent(mContext, BankcardChangeActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getbank();
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "银行卡";
    }
}
