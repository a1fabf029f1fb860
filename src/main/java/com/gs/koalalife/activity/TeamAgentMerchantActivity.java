/*
 * Shows one agent's profile picture, name, rate and four machine counts, fetched by posting the
 * "Duid" passed in the launching Intent, and forwards that same Duid to the clearing and
 * performance screens. initView copies the extra into the Duid field and only then calls getData.
 * The request's callback either fills the bound views from the parsed AgentCost data or toasts the
 * server's message. Duid is the state shared by all steps: both navigation handlers pass whatever
 * it holds at click time.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.AgentCost;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class TeamAgentMerchantActivity extends BaseActivity {

    @BindView(R.id.iv_agent_merchant)
    CircleImageView ivAgentMerchant;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_clear_amount)
    TextView tvClearAmount;
    @BindView(R.id.tv_machine_num)
    TextView tvMachineNum;
    @BindView(R.id.tv_machine_open_num)
    TextView tvMachineOpenNum;
    @BindView(R.id.tv_machine_active_num)
    TextView tvMachineActiveNum;
    @BindView(R.id.tv_machine_store_num)
    TextView tvMachineStoreNum;

    /**
     * Last agent payload parsed from a success response; only written inside getData's callback.
     */
    private AgentCost.DataKL agentBean;

    /**
     * Starts empty, but initView overwrites it with the Intent extra, which is null when the extra
     * is absent; the navigation handlers forward this value as it stands.
     */
    private String Duid="";
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_agent_merchant);
    }

    @Override
    protected void initView() {
        String duid=getIntent().getStringExtra("Duid");
        Duid = duid;
        // TextUtils.isEmpty is true for both null and "", so no request is sent without an id and
        // the views keep their layout values.
        if (!TextUtils.isEmpty(Duid)){
            getData();
        }
    }

    private void getData(){
        // Common request parameters from HttpRequestUtils plus the agent id. The call is
        // asynchronous, so the views change only later, inside the callback.
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("Duid",Duid);
        OkHttpUtils
                .post()
                .url("https://lifeapp.example/api.php/CollectSingle/AgentInfo")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("agent","cost "+response.toString());
                        // If parsing yields null, nothing is shown and no toast appears.
                        AgentCost agentCost= FastJsonUtil.parseObject(response,AgentCost.class);
                        if (agentCost != null) {
                            // Only the success code updates the views; any other code shows
                            // result.msg instead.
                            if (agentCost.result.code==Constant.CODE_SUCCESS){
                                try {
                                    agentBean= agentCost.data;
                                    if (agentBean!=null){
                                        GlideUtils.loadImage(agentBean.headimgurl,ivAgentMerchant);
                                        tvAgentName.setText(agentBean.name);
                                        tvClearAmount.setText(agentBean.rate);
                                        // The counts go through String.valueOf so they reach
                                        // setText(CharSequence); an int passed straight to setText
                                        // would be read as a resource id.
                                        tvMachineNum.setText(String.valueOf(agentBean.totalNum));
                                        tvMachineOpenNum.setText(String.valueOf(agentBean.bindNum));
                                        tvMachineActiveNum.setText(String.valueOf(agentBean.active));
                                        tvMachineStoreNum.setText(String.valueOf(agentBean.stockNum));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtil.showToast(agentCost.result.msg);
                            }
                        }
                    }
                });
    }
    /**
     * 返回、
     */
    @OnClick({R.id.back})
    public void back(){
        finish();
    }
    /**
     * 商户管理
     */
    @OnClick({R.id.tv_merchant_setting})
    public void merchantSetting(){
        // Passes on the same Duid so the next screen shows this agent's data.
        Intent intent=new Intent(this,TeamAgentClearActivity.class);
        intent.putExtra("Duid",Duid);
        startActivity(intent);
    }
    /**
     * 代理业绩
     */
    @OnClick({R.id.tv_view_perform})
    public void viewPerform(){
        Intent intent=new Intent(this,TeamAgentPerformActivity.class);
        intent.putExtra("Duid",Duid);
        startActivity(intent);
    }
}
