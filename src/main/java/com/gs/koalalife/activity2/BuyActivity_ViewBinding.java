/*
 * Wires a BuyActivity to its layout. The constructor looks up eight views by id and stores them in
 * the activity's fields. It then finds seven clickable views and gives each a debouncing listener
 * that calls one no-argument activity method. Those clickable views are also kept in this object's
 * own fields so unbind can detach their listeners later. Construction comes first and unbind
 * follows once; a second unbind throws.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.AmountView;
import com.youth.banner.Banner;

public class BuyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind detects that it
   * already ran.
   */
  private BuyActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the six View fields below serve the same
   * purpose for their buttons.
   */
  private View backView;

  private View cartView;

  private View clientView;

  private View shopView;

  private View addCartView;

  private View shareView;

  private View buyView;

  public BuyActivity_ViewBinding(BuyActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here at bind time.
    target.rlGoodsDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_bottom, "field 'rlGoodsDetailBottom'", RelativeLayout.class);
    target.rlGoodsDetailAmount = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_amount, "field 'rlGoodsDetailAmount'", RelativeLayout.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.goods_detail_amount_view, "field 'mAmountView'", AmountView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_detail_preview_banner, "field 'banner'", Banner.class);
    target.tvGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_title, "field 'tvGoodsDetailName'", TextView.class);
    target.tvGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_price, "field 'tvGoodsDetailPrice'", TextView.class);
    target.tvGoodsDetailBrief = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_brief, "field 'tvGoodsDetailBrief'", TextView.class);
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_detail_image, "field 'recyclerViewDetail'", RecyclerView.class);
    // The back id comes from com.aliyun.svideo.editor.R, not from the cn.quabevo.lmb.R class used for
    // the other ids.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
    // main thread, has run, so a fast double tap calls back() only once. The flag is shared by all
    // such listeners, so a near-simultaneous tap on another button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_cart, "method 'cartDetail'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cartDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_client, "method 'client'");
    clientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_shop, "method 'shop'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "method 'addCart'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_goods, "method 'shareGoods'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "method 'buy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    BuyActivity target = this.target;
    // The first call nulled the target, so a second call throws here instead of running into view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views before the listeners are detached.
    target.rlGoodsDetailBottom = null;
    target.rlGoodsDetailAmount = null;
    target.mAmountView = null;
    target.banner = null;
    target.tvGoodsDetailName = null;
    target.tvGoodsDetailPrice = null;
    target.tvGoodsDetailBrief = null;
    target.recyclerViewDetail = null;

    // Each listener is removed before its view field is cleared; the anonymous listeners hold the
    // activity, so detaching them stops the views from calling into it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    clientView.setOnClickListener(null);
    clientView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
