/*
 * Never shows a screen of its own. onCreate copies the launching intent, points the copy at
 * ShopGoodsDetailActivity, starts it and finishes at once. The fields and handler methods below
 * are not set or used by this class's own code.
 */
package com.gs.koalalife.activity2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gs.koalalife.activity.ShopGoodsDetailActivity;
import com.gs.koalalife.widget.AmountView;
import com.youth.banner.Banner;

/**
 * The goods detail screen under its former name. It is ShopGoodsDetailActivity (same views, same
 * handlers, same extras), which every caller opens; this class remains because
 * BuyActivity_ViewBinding names it, and an intent that still reaches it is passed on, extras and
 * all, to ShopGoodsDetailActivity.
 */
public class BuyActivity extends Activity {

    RelativeLayout rlGoodsDetailBottom;
    RelativeLayout rlGoodsDetailAmount;
    AmountView mAmountView;
    Banner banner;
    TextView tvGoodsDetailName;
    TextView tvGoodsDetailPrice;
    TextView tvGoodsDetailBrief;
    RecyclerView recyclerViewDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent copy constructor keeps the action, data, flags and extras of the incoming
        // intent, and setClass replaces only the target component.
        startActivity(new Intent(getIntent()).setClass(this, ShopGoodsDetailActivity.class));
        // Finishing right after the hand-off removes this activity from the back stack, so Back
        // from the detail screen returns to whatever opened it.
        finish();
    }

    /**
     * The handlers have empty bodies, so whatever calls them has no effect here.
     */
    void back() {
    }

    void cartDetail() {
    }

    void client() {
    }

    void shop() {
    }

    void addCart() {
    }

    void shareGoods() {
    }

    void buy() {
    }
}
