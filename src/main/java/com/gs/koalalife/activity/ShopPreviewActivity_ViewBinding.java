/*
 * Fills ShopPreviewActivity's banner, three text views and detail RecyclerView from a view tree
 * and clears them on unbind. Each lookup is required and type-checked, so a missing id or a
 * mismatched view type fails when binding.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.youth.banner.Banner;

public class ShopPreviewActivity_ViewBinding implements Unbinder {
    private ShopPreviewActivity target;

    public ShopPreviewActivity_ViewBinding(ShopPreviewActivity target) {
        // The decor view is the lookup root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All five fields are assigned here, before the activity's initView reads them.
     */
    public ShopPreviewActivity_ViewBinding(ShopPreviewActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.shop_preview_banner, "field 'banner'", Banner.class);
        target.tvGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_title, "field 'tvGoodsDetailName'", TextView.class);
        target.tvGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_price, "field 'tvGoodsDetailPrice'", TextView.class);
        target.tvGoodsDetailBrief = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_brief, "field 'tvGoodsDetailBrief'", TextView.class);
        target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_preview_goods_detail_image, "field 'recyclerViewDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopPreviewActivity target = this.target;
        // Because the stored target is nulled right after this check, only the first unbind clears
        // the fields; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvGoodsDetailName = null;
        target.tvGoodsDetailPrice = null;
        target.tvGoodsDetailBrief = null;
        target.recyclerViewDetail = null;
    }
}
