/*
 * Binds the tab bar and pager of ShopGoodsManageActivity by view id, and Utils throws when either
 * view is missing or of the wrong type. The one-argument constructor searches the window's decor
 * view. unbind clears both fields and the target, so a second call throws IllegalStateException.
 */
package com.gs.koalalife.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;

public class ShopGoodsManageActivity_ViewBinding implements Unbinder {
  private ShopGoodsManageActivity target;

  public ShopGoodsManageActivity_ViewBinding(ShopGoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsManageActivity_ViewBinding(ShopGoodsManageActivity target, View source) {
    this.target = target;

    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.goods_manage_title, "field 'tabTitle'", XTabLayout.class);
    target.goodsManageViewPager = Utils.findRequiredViewAsType(source, R.id.goods_manage_viewpager, "field 'goodsManageViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopGoodsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.goodsManageViewPager = null;
  }
}
