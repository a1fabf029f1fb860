/*
 * Binds FoodActivity's tab strip and view pager, taking them from the window's decor view or from
 * a given source view. unbind nulls both fields, and calling it a second time throws.
 */
package com.gs.koalalife.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;

public class FoodActivity_ViewBinding implements Unbinder {
    private FoodActivity target;

    public FoodActivity_ViewBinding(FoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FoodActivity_ViewBinding(FoodActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws an exception whose message names the
        // field.
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.goods_manage_title, "field 'tabTitle'", XTabLayout.class);
        target.goodsManageViewPager = Utils.findRequiredViewAsType(source, R.id.goods_manage_viewpager, "field 'goodsManageViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTitle = null;
        target.goodsManageViewPager = null;
    }
}
