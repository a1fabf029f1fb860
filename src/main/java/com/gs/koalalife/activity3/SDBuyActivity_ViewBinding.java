/*
 * Connects SDBuyActivity's view fields and click methods to a view tree, and takes them apart
 * again. The constructor looks up each required view by id and assigns the typed ones to the
 * activity's fields. It then attaches debounced click listeners that call back, shareGoods and
 * buy. unbind may run only once: it nulls the fields, removes the listeners and forgets the
 * target.
 */
package com.gs.koalalife.activity3;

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

public class SDBuyActivity_ViewBinding implements Unbinder {
  private SDBuyActivity target;

  /**
   * These view references are kept only so that unbind can detach the listeners set on them.
   */
  private View backView;
  private View shareView;
  private View buyView;

  public SDBuyActivity_ViewBinding(SDBuyActivity target) {
    // An activity binds against its window's decor view, which contains everything set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SDBuyActivity_ViewBinding(final SDBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain every one of these views.
    target.rlGoodsDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_bottom, "field 'rlGoodsDetailBottom'", RelativeLayout.class);
    target.rlGoodsDetailAmount = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_amount, "field 'rlGoodsDetailAmount'", RelativeLayout.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.goods_detail_amount_view, "field 'mAmountView'", AmountView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_detail_preview_banner, "field 'banner'", Banner.class);
    target.tvGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_title, "field 'tvGoodsDetailName'", TextView.class);
    target.tvGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_price, "field 'tvGoodsDetailPrice'", TextView.class);
    target.tvGoodsDetailBrief = Utils.findRequiredViewAsType(source, R.id.tv_preview_goods_detail_brief, "field 'tvGoodsDetailBrief'", TextView.class);
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_detail_image, "field 'recyclerViewDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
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
    SDBuyActivity target = this.target;
    // target is set to null just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGoodsDetailBottom = null;
    target.rlGoodsDetailAmount = null;
    target.mAmountView = null;
    target.banner = null;
    target.tvGoodsDetailName = null;
    target.tvGoodsDetailPrice = null;
    target.tvGoodsDetailBrief = null;
    target.recyclerViewDetail = null;

    // Removing the listeners keeps them from holding on to the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
