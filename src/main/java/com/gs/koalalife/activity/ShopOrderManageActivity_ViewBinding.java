/*
 * Fills ShopOrderManageActivity's tab strip and pager fields from a view tree, failing if either
 * id is missing or has the wrong type, and clears them again on unbind.
 */
package com.gs.koalalife.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;

public class ShopOrderManageActivity_ViewBinding implements Unbinder {
    private ShopOrderManageActivity target;

    public ShopOrderManageActivity_ViewBinding(ShopOrderManageActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShopOrderManageActivity_ViewBinding(ShopOrderManageActivity target, View source) {
        this.target = target;

        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.order_manage_title, "field 'tabTitle'", XTabLayout.class);
        target.orderManageViewPager = Utils.findRequiredViewAsType(source, R.id.order_manage_viewpager, "field 'orderManageViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopOrderManageActivity target = this.target;
        // The stored target is cleared first, so a second unbind call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTitle = null;
        target.orderManageViewPager = null;
    }
}
