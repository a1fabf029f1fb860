/*
 * Finds the vertical tab layout by id in the activity's decor view or a given view and assigns it
 * to mTabLayout. unbind clears that field and the stored target, and it throws if it is called
 * again.
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ShopGoodsCatActivity_ViewBinding implements Unbinder {
  private ShopGoodsCatActivity target;

  public ShopGoodsCatActivity_ViewBinding(ShopGoodsCatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsCatActivity_ViewBinding(ShopGoodsCatActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.vertical_tablayout_goods_cat, "field 'mTabLayout'", VerticalTabLayout.class);
  }

  @Override
  public void unbind() {
    ShopGoodsCatActivity target = this.target;
    // The target is cleared before the field, so any later unbind call fails fast instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
