/*
 * Takes the shop owner's uid from the intent, fills the header at once from a passed merchant or
 * later from a userInfo request, and attaches ShopDetailFragment for that uid to the goods
 * container. mUid is the only state these steps share. The info row opens ShopPublicInfoActivity
 * for the same uid.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.config.Constants;
import com.gs.koalalife.fragment.ShopDetailFragment;
import com.gs.koalalife.model.Merchant;
import com.gs.koalalife.model.User;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * The shop page of one user: name and avatar on top, the shop's goods below (ShopDetailFragment)
 * and its public information behind a row. Opened with a Merchant.DataBean under
 * Constants.KEY.MERCHANT, which carries the name and avatar, or with just the "uid", in which case
 * they are read from Video/userInfo.
 */
public class ShopDetailActivity extends BaseActivity {

    RoundedImageView ivHead;
    TextView tvName;
    FrameLayout flGoods;

    /**
     * Set in initView from merchant.uid or the "uid" extra, before the fragment, the request or
     * shopInfo() read it.
     */
    private String mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "店铺";
    }

    @Override
    protected void initView() {
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        flGoods = findViewById(R.id.fl_goods);
        findViewById(R.id.rl_shop_info).setOnClickListener(v -> shopInfo());
        // getSerializableExtra returns null when the extra is absent, which selects the uid-only
        // path that fetches the name and avatar.
        Merchant.DataBean merchant = (Merchant.DataBean) getIntent().getSerializableExtra(Constants.KEY.MERCHANT);
        if (merchant != null) {
            mUid = merchant.uid;
            tvName.setText(merchant.shortname);
            GlideUtils.loadImage(merchant.headimgurl, ivHead);
        } else {
            mUid = getIntent().getStringExtra("uid");
            getUserInfo();
        }
        // The fragment is added on both paths, so the goods load in parallel with any pending
        // userInfo request; its second argument is -1.
        getSupportFragmentManager().beginTransaction()
                .add(flGoods.getId(), new ShopDetailFragment(mUid, -1))
                .commit();
    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", mUid);
        OkHttpUtils.post().url("https://api.app.example/api.php/Video/userInfo").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        User user = FastJsonUtil.parseObject(response, User.class);
                        // Every failed check leaves the header blank without a message; only a
                        // network error shows a toast.
                        if (user != null && user.getResult() != null && user.getResult().getCode() == Constant.CODE_SUCCESS && user.getData() != null) {
                            User.DataBean data = user.getData();
                            // The shop's short name wins over the user name when the user has a shop.
                            tvName.setText(data.shop != null && data.shop.shortname != null ? data.shop.shortname : data.user_name);
                            // The avatar always comes from the user record, even when the name
                            // comes from the shop.
                            GlideUtils.loadImage(data.user_headimg, ivHead);
                        }
                    }
                });
    }

    public void shopInfo() {
        Intent intent = new Intent(this, ShopPublicInfoActivity.class);
        // Passed under the key "user_id", not the "uid" key this screen itself reads.
        intent.putExtra("user_id", mUid);
        startActivity(intent);
    }
}
