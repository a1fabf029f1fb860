/*
 * Shows a shop's qualification proof screen. initView reads an optional "user_id" intent extra and
 * then calls getData, which posts the access token and a uid to the userInfo endpoint. The uid
 * comes from that extra when present, otherwise from the logged-in user. On a success code the
 * response's shop data fills the license title text and loads the license image. The two views are
 * bound by the generated ShopCertProofActivity_ViewBinding, and mUid must be set before getData
 * runs because getData picks the uid from it.
 */
package com.gs.koalalife.activity;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.User;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 商户认证详情
 */
public class ShopCertProofActivity extends BaseActivity {


    public static final String TAG = "ShopCertProofActivity";
    @BindView(R.id.tv_business_license_title)
    TextView tvBusinessLicenseTitle;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    private String mUid;
    private User.DataBean mUserInfoBean;
    private User.ShopBean mShopBean;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_cert_proof);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "资质证明";
    }

    @Override
    protected void initView() {
        // Null when the extra is missing, which makes getData fall back to the current user's uid
        // from KLApplication.
        mUid = getIntent().getStringExtra("user_id");
        getData();
    }

    public void getData() {
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", KLApplication.getInstance().getAccessToken());
        if (mUid != null) {
            map.put("uid", mUid);
        } else {
            map.put("uid", KLApplication.getInstance().getUid());
        }
        // The response arrives asynchronously; the callbacks below touch the bound views, so they
        // rely on the binding still being in place.
        OkHttpUtils.post().url("https://api.shop-server.example/api.php/Video/userInfo").params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("cert", response);
                        User user = FastJsonUtil.parseObject(response, User.class);
                        // A null parse result or a non-success code leaves the views as they are
                        // and shows no message; only the network-error path shows a toast.
                        if (user != null && user.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                mUserInfoBean = user.getData();
                                mShopBean = user.getData().shop;
                                // Without a shop object in the data, the title and image keep
                                // whatever the layout shows by default.
                                if (mShopBean != null) {
                                    tvBusinessLicenseTitle.setText(mShopBean.shortmsg);
                                    GlideUtils.loadImage(mShopBean.pic_url, ivBusinessLicense);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
