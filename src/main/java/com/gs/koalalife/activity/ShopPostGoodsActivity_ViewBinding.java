/*
 * Connects ShopPostGoodsActivity's form views to its fields and routes three debounced clicks to
 * its methods: the category label to selectCat, the preview button to goodsPreview and the post
 * button to post. Every lookup is required, so a missing id or a view of another type fails during
 * binding. The constructor keeps the three clickable views so that unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.MoneyEditText;

public class ShopPostGoodsActivity_ViewBinding implements Unbinder {
    private ShopPostGoodsActivity target;

    /**
     * These references exist only so unbind can detach the click listeners it set; the two buttons
     * have no field in the activity itself.
     */
    private View categoryNameView;
    private View previewButtonView;
    private View postButtonView;

    public ShopPostGoodsActivity_ViewBinding(ShopPostGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopPostGoodsActivity_ViewBinding(final ShopPostGoodsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_add, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_detail_image_add, "field 'recyclerViewDetail'", RecyclerView.class);

        // This view is both a field and a click target, so it is found once, cast to TextView for
        // the field, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_post_goods_category_name, "field 'tvCategoryName' and method 'selectCat'");
        target.tvCategoryName = Utils.castView(view, R.id.tv_post_goods_category_name, "field 'tvCategoryName'", TextView.class);
        categoryNameView = view;
        // The listener captures the final target and calls selectCat on it; rapid repeat taps are
        // filtered by the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCat();
            }
        });

        target.etPostGoodsName = Utils.findRequiredViewAsType(source, R.id.et_post_goods_name, "field 'etPostGoodsName'", EditText.class);
        target.etGoodsDetail = Utils.findRequiredViewAsType(source, R.id.et_goods_detail, "field 'etGoodsDetail'", EditText.class);

        // The price and commission views must be MoneyEditText in the layout, while inventory is
        // looked up as a plain EditText.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.tv_input_price, "field 'etPrice'", MoneyEditText.class);
        target.etInventory = Utils.findRequiredViewAsType(source, R.id.tv_input_inventory, "field 'etInventory'", EditText.class);
        target.etCommission = Utils.findRequiredViewAsType(source, R.id.tv_input_commission, "field 'etCommission'", MoneyEditText.class);
        target.tvInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_input_status, "field 'tvInputStatus'", TextView.class);

        target.tvGoodsDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_status, "field 'tvGoodsDetailStatus'", TextView.class);

        // Only the click is bound here, so the view is kept in previewButtonView rather than
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.btn_goods_preview, "method 'goodsPreview'");
        previewButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goodsPreview();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_goods_onstack, "method 'post'");
        postButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.post();
            }
        });
    }

    @Override
    public void unbind() {
        ShopPostGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a second unbind call throw rather than touch the
        // listeners again.
        this.target = null;

        target.recyclerView = null;
        target.recyclerViewDetail = null;
        target.tvCategoryName = null;

        target.etPostGoodsName = null;
        target.etGoodsDetail = null;

        target.etPrice = null;
        target.etInventory = null;
        target.etCommission = null;
        target.tvInputStatus = null;
        target.tvGoodsDetailStatus = null;

        // Removing the listeners drops the anonymous callbacks that hold the activity, so the
        // views no longer reach it through them.
        categoryNameView.setOnClickListener(null);
        categoryNameView = null;
        previewButtonView.setOnClickListener(null);
        previewButtonView = null;
        postButtonView.setOnClickListener(null);
        postButtonView = null;
    }
}
