/*
 * Displays one goods item fetched by its id and lets the user share it or go on to order it.
 * initView reads the id from the launching intent and sets the detail image list up with a single
 * placeholder row. Only when an id is present does it post the id, with the access token, to the
 * goods detail endpoint. A successful response is kept in goodsDetailBean, and bindDataView fills
 * the banner, the text views and the detail images from it. shareGoods needs that bean, while
 * buyGoods needs only the id and the amount chosen in the AmountView.
 */
package com.gs.koalalife.activity3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.gs.koalalife.adapter.GoodsLongImageAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.ShareDialog;
import com.gs.koalalife.model.GoodsDetail;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.AmountView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SDBuyActivity extends BaseActivity {
    @BindView(R.id.goods_detail_preview_banner)
    Banner banner;

    @BindView(R.id.rl_goods_detail_bottom)
    RelativeLayout rlGoodsDetailBottom;
    @BindView(R.id.rl_goods_detail_amount)
    RelativeLayout rlGoodsDetailAmount;

    private String goods_id;

    /**
     * Reused for every request; getData clears it before filling it, so keys from an earlier call
     * are never carried into the next one.
     */
    private HashMap<String,String> params = new HashMap<>();
    /**
     * Null until a response with the success code arrives; bindDataView and shareGoods both check
     * it before reading any field.
     */
    private GoodsDetail.GoodsBean goodsDetailBean;

    @BindView(R.id.goods_detail_amount_view)
    AmountView mAmountView;

    @BindView(R.id.tv_preview_goods_detail_title)
    TextView tvGoodsDetailName;
    @BindView(R.id.tv_preview_goods_detail_price)
    TextView tvGoodsDetailPrice;
    @BindView(R.id.tv_preview_goods_detail_brief)
    TextView tvGoodsDetailBrief;
    @BindView(R.id.recyclerview_goods_detail_image)
    RecyclerView recyclerViewDetail;
    GoodsLongImageAdapter goodsLongImageAdapter;
    // define layoutManager
    LinearLayoutManager detailLinearLayoutManager;
    private List<String> goodsDetailImageList = new ArrayList<>();
    GoodsLongImageAdapter.GoodsImageDetailHolder goodsImageDetailHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_sdbuy);
    }

    @Override
    protected void initView() {
        initBaseView();
        if (goods_id!=null){
            getData();
        }

    }

    private void initBaseView() {
        // Must run before the id check in initView, because both that check and getData read
        // goods_id.
        goods_id = getIntent().getStringExtra(Constants.KEY.GOODS_ID);

        // The list refuses vertical scrolling itself, with scroll bars and nested scrolling also
        // switched off below.
        detailLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }};
        recyclerViewDetail.setLayoutManager(detailLinearLayoutManager);
        recyclerViewDetail.setVerticalScrollBarEnabled(false);
        recyclerViewDetail.setHasFixedSize(true);
        recyclerViewDetail.setNestedScrollingEnabled(false);
        goodsLongImageAdapter = new GoodsLongImageAdapter(this);
        // One empty-string row gives the adapter something to show before the detail arrives;
        // bindDataView later installs a new adapter without this row.
        goodsDetailImageList.add(new String());
        goodsLongImageAdapter.addData(goodsDetailImageList);
        recyclerViewDetail.setAdapter(goodsLongImageAdapter);
    }

    private void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("goods_id", goods_id);
        OkHttpUtils.post().url("https://api.example/api.php/CollectSingle/goodDetails").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network or HTTP failure only shows a toast, and the screen keeps its
                // placeholder content.
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("detail","goods detail: " + response);
                // A null parse result or a code other than CODE_SUCCESS is ignored without any
                // message, leaving the placeholder screen as it is.
                GoodsDetail goodsDetail = FastJsonUtil.parseObject(response, GoodsDetail.class);
                if (goodsDetail != null) {
                    if (goodsDetail.getResult().getCode() == Constant.CODE_SUCCESS) {
                        // A JSONException raised while reading the data or binding the views is
                        // only printed as a stack trace and goes no further.
                        try {
                            goodsDetailBean = goodsDetail.getData();
                            bindDataView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void bindDataView() {
        if (goodsDetailBean != null) {
            // The banner list gates everything else: with zero banner images the method returns
            // here, so name, price, brief and detail images are not bound either.
            List<String> banners = Arrays.asList(goodsDetailBean.shop_image);
            if (banners == null || banners.size() <= 0)
                return;
            banner.setAdapter(new BannerImageAdapter<String>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(mContext).load(data).into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this.mContext));
            tvGoodsDetailName.setText(goodsDetailBean.good_name);
            // The price is shown as a yuan sign, a space and the raw server value, e.g. a price of
            // 19.9 becomes "¥ 19.9".
            tvGoodsDetailPrice.setText("¥ "+goodsDetailBean.price);
            tvGoodsDetailBrief.setText(goodsDetailBean.good_remark);
            // Replaces the placeholder layout manager and adapter from initBaseView with fresh
            // ones that hold the real detail image URLs.
            List<String> images = Arrays.asList(goodsDetailBean.shop_details);
            detailLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewDetail.setLayoutManager(detailLinearLayoutManager);
            recyclerViewDetail.setVerticalScrollBarEnabled(false);
            goodsLongImageAdapter = new GoodsLongImageAdapter(this);
            if (images != null) {
                goodsLongImageAdapter.addData(images);
            }
            recyclerViewDetail.setAdapter(goodsLongImageAdapter);

        }
    }


    /**
     * The back id comes from a different R class, but the binding looks it up in this activity's
     * layout like the other views.
     */
    @OnClick(com.aliyun.svideo.editor.R.id.back)
    public void back() {
        finish();
    }
        @OnClick(R.id.iv_share_goods)
    public void shareGoods() {
            // Sharing is offered only after the detail has loaded with at least one banner image,
            // and the first of those images is used as the share picture.
            if (goodsDetailBean != null && goodsDetailBean.shop_image.length > 0) {
                String pic_url = goodsDetailBean.shop_image[0];
                new ShareDialog(mContext) {
                    @Override
                    public void shareFriend() {
                        // Friend sharing passes 0 and moment sharing passes 1 as ShareUtils'
                        // second argument; all other arguments are the same.
                        ShareUtils.shareUrl(SDBuyActivity.this.mContext, 0, goodsDetailBean.share_good_url, pic_url, goodsDetailBean.good_name, goodsDetailBean.good_remark);
                    }

                    @Override
                    public void shareMoment() {
                        ShareUtils.shareUrl(SDBuyActivity.this.mContext, 1, goodsDetailBean.share_good_url, pic_url, goodsDetailBean.good_name, goodsDetailBean.good_remark);
                    }
                }.show();
            }
        }

        @OnClick(R.id.btn_buy_now)
    public void buy() {
            buyGoods();
        }

    /**
     * Uses the id from the intent rather than goodsDetailBean, so it can run before the detail
     * request has returned.
     */
    public void buyGoods(){
        Intent intent = new Intent(mContext, SDShopOrderRequestActivity.class);
        intent.putExtra("goods_id",goods_id);
        // The amount is sent as a string, e.g. an AmountView amount of 3 arrives as "3" under the
        // key "num".
        intent.putExtra("num", String.valueOf(mAmountView.getAmount()));
        startActivity(intent);
    }
}
