/*
 * Requests one coupon as soon as the screen is built and stores the reply in coupon. It then
 * writes the coupon's fields into the poster views. On save, it draws the poster layout into a
 * bitmap and stores that bitmap as a PNG. coupon stays null until a successful reply, and both
 * bindPoster and save depend on it.
 */
package com.gs.koalalife.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.CouponInfo;
import com.gs.koalalife.util.AlgorithmUtil;
import com.gs.koalalife.util.BitmapUtil;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 优惠券海报: a poster of one coupon (extra "cou_id") built from mer_coupons/Couponsinfo: the
 * store, the coupon, its threshold and validity. The save button stores the poster as drawn into
 * the gallery; it works once the coupon has loaded.
 */
public class ShopCouponPostalActivity extends BaseActivity {

    LinearLayout llPoster;
    RoundedImageView ivHead;
    TextView tvMerchant;
    TextView tvCouponName;
    TextView tvReduce;
    TextView tvLeast;
    TextView tvValidity;
    TextView tvAddress;

    /**
     * Set only in onResponse after a success code with data; save() uses its null state to ignore
     * early taps.
     */
    private CouponInfo.DataBean coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_coupon_postal);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "优惠券海报";
    }

    @Override
    protected void initView() {
        llPoster = findViewById(R.id.ll_poster);
        ivHead = findViewById(R.id.iv_head);
        tvMerchant = findViewById(R.id.tv_merchant);
        tvCouponName = findViewById(R.id.tv_coupon_name);
        tvReduce = findViewById(R.id.tv_reduce);
        tvLeast = findViewById(R.id.tv_least);
        tvValidity = findViewById(R.id.tv_validity);
        tvAddress = findViewById(R.id.tv_address);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // The base request map from HttpRequestUtils is extended with the access token and the
        // coupon id before posting.
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", KLApplication.getInstance().getAccessToken());
        map.put("cou_id", String.valueOf(getIntent().getStringExtra("cou_id")));
        OkHttpUtils.post().url("https://shop-api.example/api.php/mer_coupons/Couponsinfo").params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CouponInfo info = FastJsonUtil.parseObject(response, CouponInfo.class);
                        // A reply that cannot be parsed, or that lacks a result block, is ignored
                        // without any toast.
                        if (info == null || info.getResult() == null) {
                            return;
                        }
                        // A non-success code or missing data shows the server's message and leaves
                        // coupon null, so the save button does nothing.
                        if (info.getResult().getCode() != Constant.CODE_SUCCESS || info.getData() == null) {
                            ToastUtil.showToast(info.getResult().getMsg());
                            return;
                        }
                        // bindPoster runs only after coupon is assigned, because it reads every
                        // field from it.
                        coupon = info.getData();
                        bindPoster();
                    }
                });
    }

    /**
     * Amounts come in hundredths, as ShopCouponEditActivity reads them: "1500" shows as 15.0.
     */
    private void bindPoster() {
        GlideUtils.loadImage(coupon.headimgurl, ivHead);
        tvMerchant.setText(coupon.merchantname);
        tvCouponName.setText(coupon.coupon_name);
        tvReduce.setText("¥" + Double.parseDouble(coupon.reduce_cost) / 100);
        // least_cost is divided the same way; for example "10000" gives 100.0 and the text
        // "满100.0元可用".
        tvLeast.setText("满" + Double.parseDouble(coupon.least_cost) / 100 + "元可用");
        // validity_day is inserted as received, so 7 reads "领取后7天内有效".
        tvValidity.setText("领取后" + coupon.validity_day + "天内有效");
        tvAddress.setText(coupon.address);
    }

    public void save() {
        // A width or height of 0 means the poster has not been laid out yet, and
        // Bitmap.createBitmap rejects zero sizes, so the save is skipped.
        if (coupon == null || llPoster.getWidth() == 0 || llPoster.getHeight() == 0) {
            return;
        }
        // The bitmap matches the poster's current on-screen size in pixels, and ARGB_8888 keeps
        // the alpha channel for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(llPoster.getWidth(), llPoster.getHeight(), Bitmap.Config.ARGB_8888);
        // The poster is drawn as it currently appears, so the avatar is included only if Glide has
        // already set it on ivHead.
        llPoster.draw(new Canvas(bitmap));
        // Each save gets a new uuid file name, so repeated saves create separate files.
        BitmapUtil.saveImagesToPhoto(mContext, bitmap, AlgorithmUtil.uuid() + ".png", true);
    }
}
