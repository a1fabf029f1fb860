/*
 * Loads the about-us data once and shows it. initView binds the views, gives all five rows one
 * click handler and sends the request. A successful reply fills the logo, name, phone, WeChat and
 * website views and is kept in data. onClick reads that same data, so taps before a good reply do
 * nothing. Each row then opens a titled page through openPage, starts the dialer or copies the
 * WeChat account. The request is sent only from initView, so after a failed reply the rows stay
 * inert until the screen is opened again.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AboutUsReq;
import com.gs.koalalife.net.AboutUsRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

/**
 * 关于我们, from KaoLaMine/aboutUs: logo and name, the two agreements and the company website (opened
 * in ProtocolActivity), the cooperation phone (opened in the dialer) and the WeChat account
 * (copied). A row does nothing while its value is empty.
 */
public class AboutUsActivity extends BaseActivity {

    ImageView logo;
    TextView name;
    TextView tvPhone;
    TextView tvWechat;
    TextView tvWebsite;

    /**
     * The last successful reply. It is null until that reply arrives and stays null when the reply
     * fails, and onClick uses that null to ignore taps.
     */
    private AboutUsRes.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "关于我们";
    }

    @Override
    protected void initView() {
        logo = findViewById(R.id.logo);
        name = findViewById(R.id.name);
        tvPhone = findViewById(R.id.tv_phone);
        tvWechat = findViewById(R.id.tv_wechat);
        tvWebsite = findViewById(R.id.tv_website);
        // The five rows share one handler, which tells them apart by the clicked view's id.
        findViewById(R.id.rl_user_agreement).setOnClickListener(this::onClick);
        findViewById(R.id.rl_privacy).setOnClickListener(this::onClick);
        findViewById(R.id.rl_website).setOnClickListener(this::onClick);
        findViewById(R.id.rl_phone).setOnClickListener(this::onClick);
        findViewById(R.id.rl_wechat).setOnClickListener(this::onClick);
        // The request object is turned into a parameter map, and the reply is handled on
        // HandleCallBack's handleResponse.
        KLApi.getInstance().getSerrvice().aboutus(getTag(), getToken(), GsonUtil.parseMap(new AboutUsReq()))
                .enqueue(new HandleCallBack<AboutUsRes>() {
                    @Override
                    public void handleResponse(AboutUsRes resObject) {
                        // A failed code or a missing data block shows the server message and
                        // leaves data null, so the views keep their layout defaults.
                        if (resObject.result.code != Constant.CODE_SUCCESS || resObject.data == null) {
                            ToastUtil.showToast(resObject.result.msg);
                            return;
                        }
                        data = resObject.data;
                        GlideUtils.loadImage(data.logo, logo);
                        name.setText(data.name);
                        tvPhone.setText(data.cooperatePhone);
                        tvWechat.setText(data.weChat);
                        tvWebsite.setText(data.companyWebsite);
                    }
                });
    }

    public void onClick(View view) {
        if (data == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_user_agreement) {
            openPage("用户协议", data.userAgreement);
        } else if (id == R.id.rl_privacy) {
            openPage("隐私政策", data.privacyagreement);
        } else if (id == R.id.rl_website) {
            // The website page takes the company name as its title.
            openPage(data.name, data.companyWebsite);
        } else if (id == R.id.rl_phone) {
            if (!TextUtils.isEmpty(data.cooperatePhone)) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; a phone of 4000000000 gives the URI tel:4000000000.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.cooperatePhone)));
            }
        } else if (id == R.id.rl_wechat) {
            if (!TextUtils.isEmpty(data.weChat)) {
                putTextIntoClip(mContext, data.weChat);
                ToastUtil.showToast("已复制");
            }
        }
    }

    /**
     * Packs the title and URL into a ProtocolData extra for ProtocolActivity. A null or empty URL
     * returns before anything starts, so no blank page is opened.
     */
    private void openPage(String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ProtocolActivity.ProtocolData protocolData = new ProtocolActivity.ProtocolData();
        protocolData.titleName = title;
        protocolData.webUrlStr = url;
        Intent intent = new Intent(this, ProtocolActivity.class);
        intent.putExtra(ProtocolActivity.PROTOCOL_DATA, protocolData);
        startActivity(intent);
    }
}
