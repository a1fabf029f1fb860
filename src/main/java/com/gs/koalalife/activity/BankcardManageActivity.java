/*
 * Shows the user's bank card name and number and opens the card-change screen. Two independent
 * requests run: accountinfo fills the name and number labels, and merstatus stores accttype and
 * comproperty in fields. The change-card button forwards those fields as extras. Both requests run
 * in initView and again in onResume, so the screen refetches whenever it returns to the
 * foreground.
 */
package com.gs.koalalife.activity;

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
import com.gs.koalalife.net.MerStatusReq;
import com.gs.koalalife.net.MerStatusRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.config.Constant;

public class BankcardManageActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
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
    /**
     * Both are set only by a successful merstatus answer. Until then they are null, and a tap on
     * change card passes null extras.
     */
    private String accttype;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_bankcard_manage);
    }

    @Override
    protected void initView() {
        getbank();
        getmerStatus();
    }

    private void getmerStatus() {
        KLApi.getInstance().getSerrvice().merstatus(getTag(),getToken(),GsonUtil.parseMap(new MerStatusReq()))
                .enqueue(new HandleCallBack<MerStatusRes>() {
                    @Override
                    public void handleResponse(MerStatusRes resObject) {
                        // A failed or empty answer leaves the earlier values in place, so a stale
                        // account type can still be forwarded.
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null){
                            accttype = resObject.data.accttype;
                            type = resObject.data.comproperty;
                        }
                    }
                });
    }

    private void getbank() {
        KLApi.getInstance().getSerrvice().accountinfo(getTag(),getToken(),GsonUtil.parseMap(new AccountInfoReq()))
                .enqueue(new HandleCallBack<AccountInfoRes>() {
                    @Override
                    public void handleResponse(AccountInfoRes resObject) {
                        // The labels change only on success with data. Otherwise whatever text was
                        // there before stays.
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null){
                            tvBankcardName.setText(resObject.data.bankname);
                            tvBankcardNumber.setText(resObject.data.cardid);
                        }
                    }
                });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn_change_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn_change_card:
                // Request code 4 has no onActivityResult here. The labels are brought up to date
                // by the refetch in onResume when this screen comes back.
                Intent intent = new Intent(mContext, BankCardActivity.class);
                intent.putExtra("comproperty",type);
                intent.putExtra("accttype",accttype);
                startActivityForResult(intent,4);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getbank();
        getmerStatus();
    }


    @Override
    protected CharSequence getHeadTilte() {
        return "银行卡管理";
    }
}
