/*
 * Shows a read-only preview of a product passed in as a serializable GoodsDetailRes.DataKL extra.
 * initBaseView first sets up the detail image list with a vertical layout and an adapter holding a
 * single placeholder entry. bindDataView then fills the banner from shop_image, the name, price
 * and remark text, and replaces the detail list's layout manager and adapter when shop_details is
 * present. When the extra is missing, only the placeholder setup and the layout's own views
 * remain.
 */
package com.gs.koalalife.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.gs.koalalife.adapter.GoodsLongImageAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.net.GoodsDetailRes;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品预览页
 */
public class ShopPreviewActivity extends BaseActivity {
    public static final String TAG = "ShopPreviewActivity";

    @BindView(R.id.shop_preview_banner)
    Banner banner;
    @BindView(R.id.tv_preview_goods_title)
    TextView tvGoodsDetailName;
    @BindView(R.id.tv_preview_goods_price)
    TextView tvGoodsDetailPrice;
    @BindView(R.id.tv_preview_goods_brief)
    TextView tvGoodsDetailBrief;
    @BindView(R.id.recyclerview_preview_goods_detail_image)
    RecyclerView recyclerViewDetail;

    LinearLayoutManager detailLinearLayoutManager;

    GoodsLongImageAdapter goodsLongImageAdapter;
    GoodsLongImageAdapter.GoodsImageDetailHolder goodsImageDetailHolder;

    /**
     * Null when the intent carries no GOODS_DETAIL extra; bindDataView then skips all data
     * binding.
     */
    private GoodsDetailRes.DataKL goodsDetailBean;

    /**
     * Starts as an owned list holding the placeholder; it is reassigned to the product's own
     * shop_details list when that is present.
     */
    private List<String> goodsDetailImageList = new ArrayList<>();


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_preview);
    }

    @Override
    protected void initView() {
        initBaseView();
        // The cast requires the extra to be a DataKL; any other serializable type throws
        // ClassCastException here.
        goodsDetailBean = (GoodsDetailRes.DataKL) getIntent().getSerializableExtra(Constants.KEY.GOODS_DETAIL);
        bindDataView();
    }

    private void initBaseView() {
        detailLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDetail.setLayoutManager(detailLinearLayoutManager);
        recyclerViewDetail.setVerticalScrollBarEnabled(false);

        goodsLongImageAdapter = new GoodsLongImageAdapter(this);
        // Gives the adapter one placeholder row before any product data is bound.
        goodsDetailImageList.add(new String());
        goodsLongImageAdapter.addData(goodsDetailImageList);
        recyclerViewDetail.setAdapter(goodsLongImageAdapter);
    }

    private void bindDataView() {
        if(goodsDetailBean != null){
            //商品图片
            if(goodsDetailBean.shop_image != null){
                List<String> goodsList = goodsDetailBean.shop_image;
                // Each image URL in shop_image is loaded with Glide and stretched with FIT_XY to
                // fill the banner slot; the observer ties the banner to this activity's lifecycle.
                banner.setAdapter(new BannerImageAdapter<String>(goodsList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(holder.itemView.getContext())
                                .load(data)
                                .into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this)//添加生命周期观察者
                        .setIndicator(new CircleIndicator(mContext));
            }
            tvGoodsDetailName.setText(goodsDetailBean.good_name);
            // The price is shown after a currency prefix, so a price of 12.5 is displayed as "¥
            // 12.5"; a null price is concatenated as the text null.
            tvGoodsDetailPrice.setText("¥ " + goodsDetailBean.price);
            tvGoodsDetailBrief.setText(goodsDetailBean.good_remark);
            if(goodsDetailBean.shop_details != null){
                List<String> goodslongDetailImageList = goodsDetailBean.shop_details;
                // A fresh layout manager and adapter replace those from initBaseView, so the
                // placeholder row goes away only when shop_details is non-null.
                detailLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerViewDetail.setLayoutManager(detailLinearLayoutManager);
                recyclerViewDetail.setVerticalScrollBarEnabled(false);
                goodsLongImageAdapter = new GoodsLongImageAdapter(this);
                if(goodslongDetailImageList != null){
                    // The field now refers to the product's list itself, not to a copy of it.
                    goodsDetailImageList = goodslongDetailImageList;
                    goodsLongImageAdapter.addData(goodsDetailImageList);
                }
                recyclerViewDetail.setAdapter(goodsLongImageAdapter);
            }
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "商品预览";
    }
}
