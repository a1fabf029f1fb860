/*
 * Requests page 1 of CollectSingle/AgentList with the token and shows its share block: the poster
 * and QR code images plus the OEM name and number. That block is kept in share, which both share
 * buttons read, so sharing stays inert until a reply arrives with a success code and a non-null
 * share. A transport error shows a network message, while an unparseable reply or one without a
 * result block is dropped without a toast. The merchant row needs no loaded data and opens
 * NewMerchantActivity directly.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.activity3.NewMerchantActivity;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.AgentList;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 分享推广: the agent's invitation (the "Share" part of CollectSingle/AgentList): poster, QR code,
 * OEM name and number. The invitation link is shared to a WeChat friend or moment; the merchant
 * row opens the merchant posters (NewMerchantActivity).
 */
public class AgentQrcodeActivity extends BaseActivity {

    ImageView ivPoster;
    ImageView ivQrcode;
    TextView tvOemName;
    TextView tvOemnumber;

    /**
     * Set once from a successful reply; it stays null before that and after any failed reply.
     */
    private AgentList.DataKL.ShareKL share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_agent_qrcode);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "分享推广";
    }

    @Override
    protected void initView() {
        ivPoster = findViewById(R.id.iv_poster);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvOemName = findViewById(R.id.tv_oem_name);
        tvOemnumber = findViewById(R.id.tv_oemnumber);
        // Both buttons go to share(), which picks the WeChat scene from the tapped view's id.
        findViewById(R.id.tv_share_friend).setOnClickListener(this::share);
        findViewById(R.id.tv_share_moment).setOnClickListener(this::share);
        findViewById(R.id.tv_new_merchant).setOnClickListener(v -> newMerchant());
        // The base parameters come from HttpRequestUtils, and access_token and p are added to that
        // same map.
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("access_token", getToken());
        // Only the first page is requested, since the share block is read from it.
        params.put("p", "1");
        OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "CollectSingle/AgentList").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AgentList agentList = FastJsonUtil.parseObject(response, AgentList.class);
                        // A null parse result or a missing result block returns silently, unlike
                        // the failure branch below, which shows the server message.
                        if (agentList == null || agentList.result == null) {
                            return;
                        }
                        // A success code alone is not enough; the data and its share block must
                        // also be present before any view is filled.
                        if (agentList.result.code != Constant.CODE_SUCCESS || agentList.data == null || agentList.data.share == null) {
                            ToastUtil.showToast(agentList.result.msg);
                            return;
                        }
                        share = agentList.data.share;
                        GlideUtils.loadImage(share.sharimg, ivPoster);
                        GlideUtils.loadImage(share.qrcode, ivQrcode);
                        tvOemName.setText(share.oem_name);
                        tvOemnumber.setText(share.oemnumber);
                    }
                });
    }

    /**
     * Friend is WeChat scene 0, moment scene 1. Nothing is shared before the invitation has loaded.
     */
    public void share(View view) {
        if (share == null) {
            return;
        }
        // Any view other than the friend button maps to scene 1, so the moment button depends on
        // this default.
        int flag = view.getId() == R.id.tv_share_friend ? 0 : 1;
        // Shares the invitation URL together with the head image, title and remark from the loaded
        // block.
        ShareUtils.shareUrl(mContext, flag, share.shareurl, share.headimgurl, share.shartitle, share.sharremark);
    }

    public void newMerchant() {
        startActivity(new Intent(this, NewMerchantActivity.class));
    }
}
