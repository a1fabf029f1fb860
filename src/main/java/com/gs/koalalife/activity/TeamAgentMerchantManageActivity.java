/*
 * Menu screen with a back button and two rows, each starting a merchant-list screen. It reads no
 * Intent data, passes none on, and initView does nothing.
 */
package com.gs.koalalife.activity;

import android.content.Intent;

import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

public class TeamAgentMerchantManageActivity extends BaseActivity {

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_agent_merchant_manage);
    }

    @Override
    protected void initView() {

    }
    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    /**
     * 商户绑定
     */
    @OnClick(R.id.rl_merchant_bind)
    public void merchantBind(){
        // Started with no extras, unlike the agent screens, which pass Duid.
        startActivity(new Intent(this,TeamMerchantBindActivity.class));
    }
    /**
     * 未绑定商户
     */
    @OnClick(R.id.rl_merchant_unmanage)
    public void merchantUnmanage(){
        startActivity(new Intent(this,TeamMerchantUnmanagedActivity.class));
    }
}
