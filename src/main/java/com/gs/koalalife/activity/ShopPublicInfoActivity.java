/*
 * Shows a shop's public info page, remembers the "user_id" extra, closes on the back control and
 * opens ShopCertProofActivity from the cert proof row.
 */
package com.gs.koalalife.activity;

import android.content.Intent;

import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

/**
 * 店铺公开信息页面
 */
public class ShopPublicInfoActivity extends BaseActivity {

    public static final String TAG = "ShopPublicInfoActivity";

    private String mUid;
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_public_info);
    }

    @Override
    protected void initView() {
        mUid = getIntent().getStringExtra("user_id");
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @OnClick(R.id.rl_cert_proof)
    public void certProof(){
        Intent intent = new Intent(this, ShopCertProofActivity.class);
        // The user id is passed on only when the incoming intent carried one; otherwise the new
        // screen starts without it.
        if(mUid != null){
            intent.putExtra("user_id", mUid);
        }
        startActivity(intent);
    }
}
