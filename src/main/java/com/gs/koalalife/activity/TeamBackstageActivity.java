/*
 * Menu screen for the agent back-office functions. initView requests the OEM state once, and a
 * success response that carries data stores auth_status and auth_msg. Each menu handler except
 * smrz opens its screen only when auth_status is "1" and otherwise shows auth_msg as a toast.
 * Until that response arrives, auth_status is null, so those gated entries toast instead of
 * opening, while the real-name entry can always be reached.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.OemStateReq;
import com.gs.koalalife.net.OemStateRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

/**
 * 代理后台功能
 */
public class TeamBackstageActivity extends BaseActivity {

    /**
     * Null until the OEM-state response succeeds. The checks use "1".equals(...), so null counts
     * as not authorised rather than throwing.
     */
    private String auth_status;
    /**
     * Text of the toast shown when a gated entry is refused; it is still null if no success
     * response has arrived.
     */
    private String auth_msg;

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_consult)
    public void consult(){

        // The same gate repeats in each handler below; a new gated entry needs this check copied
        // before startActivity.
        if (!"1".equals(auth_status)){
            ToastUtil.showToast(auth_msg);
            return;
        }
        startActivity(new Intent(mContext,MyGuideActivity.class));
    }

    @OnClick(R.id.rl_agent_manage)
    public void agentManage(){

        if (!"1".equals(auth_status)){
            ToastUtil.showToast(auth_msg);
            return;
        }
        startActivity(new Intent(mContext,TeamAgentManageActivity.class));
    }

    @OnClick(R.id.rl_machine_buy)
    public void machineBuy() {

        if (!"1".equals(auth_status)){
            ToastUtil.showToast(auth_msg);
            return;
        }
        startActivity(new Intent(mContext, TeamMallActivity.class));
    }

    @OnClick(R.id.rl_machine_allocate)
    public void machine_allcoate() {

        if (!"1".equals(auth_status)){
            ToastUtil.showToast(auth_msg);
            return;
        }
        startActivity(new Intent(mContext, TeamAdministrationActivity.class));
    }

    @OnClick(R.id.rl_machine_manage)
    public void machine_manage() {

        if (!"1".equals(auth_status)){
            ToastUtil.showToast(auth_msg);
            return;
        }
        startActivity(new Intent(mContext, TeamAgentMerchantManageActivity.class));
    }

    @OnClick(R.id.rl_user_revenue)
    public void user_revenue() {

        if (!"1".equals(auth_status)){
            ToastUtil.showToast(auth_msg);
            return;
        }
        startActivity(new Intent(mContext, TeamAgentPerformActivity.class));
    }

    @OnClick(R.id.rl_deal_query)
    public void deal_query() {

        if (!"1".equals(auth_status)){
            ToastUtil.showToast(auth_msg);
            return;
        }
        startActivity(new Intent(mContext, TeamDealQueryActivity.class));
    }

    @OnClick(R.id.rl_smrz)
    public void smrz() {//实名认证

        // Not gated, so the user can open it whatever auth_status holds.
        startActivity(new Intent(mContext, AuthenticationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_backstage);

    }

    @Override
    protected void initView() {

        OemStateReq oemStateReq = new OemStateReq();
        // The request runs asynchronously, so clicks made before the response arrive see the old,
        // possibly null, auth values.
        KLApi.getInstance().getSerrvice().OemState(getTag(),getToken(), GsonUtil.parseMap(oemStateReq)).enqueue(new HandleCallBack<OemStateRes>() {
            @Override
            public void handleResponse(OemStateRes resObject) {

                // A failed code or null data leaves both fields unchanged, so gated entries stay
                // refused.
                if (resObject.result.code == Constant.CODE_SUCCESS&&resObject.data!=null){

                    auth_status = resObject.data.auth_status;
                    auth_msg = resObject.data.auth_msg;
                }

            }
        });

    }

}
