/*
 * Binds the group-buy order payment screen's views and click handlers onto a
 * GroupBuyOrderPayActivity instance. The constructor looks up each view by resource id in the
 * source view, stores it in the activity's fields and attaches listeners that call back into the
 * activity. It also keeps the clickable views in its own fields so that unbind can detach their
 * listeners and drop every reference. The instance is meant for one bind followed by one unbind.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.AmountView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupBuyOrderPayActivity_ViewBinding implements Unbinder {
  private GroupBuyOrderPayActivity target;

  /**
   * The clickable views are kept here because the activity holds no field for back or
   * btn_submit_order, and unbind still needs every view to clear its listener.
   */
  private View view7f090a55;

  private View view7f090a53;

  private View view7f090145;

  private View view7f0901fe;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole content set
   * on the activity. This only works once the layout has been inflated into the window.
   */
  public GroupBuyOrderPayActivity_ViewBinding(GroupBuyOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyOrderPayActivity_ViewBinding(final GroupBuyOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent from source, so a layout
    // missing any of these views fails here rather than later in the activity.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
    target.ivOrderAvatar = Utils.findRequiredViewAsType(source, R.id.iv_order_avatar, "field 'ivOrderAvatar'", RoundedImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_order_unitprice, "field 'tvOrderUnitprice'", TextView.class);
    target.tvOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvOrderGoodsPrice'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.goodsTick1 = Utils.findRequiredViewAsType(source, R.id.goods_tick_1, "field 'goodsTick1'", ImageView.class);
    target.zuigao = Utils.findRequiredViewAsType(source, R.id.zuigao, "field 'zuigao'", ImageView.class);
    // The view is fetched once and used twice: it is cast into the field and given a listener. The
    // description string names both uses, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.rl_pay_ysf, "field 'rlPayYsf' and method 'onClick'");
    target.rlPayYsf = Utils.castView(view, R.id.rl_pay_ysf, "field 'rlPayYsf'", LinearLayout.class);
    view7f090a55 = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so rapid taps
    // start only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both payment rows send the tapped view to the same onClick. The activity tells the rows
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.goodsTick2 = Utils.findRequiredViewAsType(source, R.id.goods_tick_2, "field 'goodsTick2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_wx, "field 'rlPayWx' and method 'onClick'");
    target.rlPayWx = Utils.castView(view, R.id.rl_pay_wx, "field 'rlPayWx'", LinearLayout.class);
    view7f090a53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the back listener is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'btnSubmitOrder'");
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitOrder();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderPayActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountView = null;
    target.ivOrderAvatar = null;
    target.tvOrderName = null;
    target.tvOrderUnitprice = null;
    target.tvOrderGoodsPrice = null;
    target.tvPayAmount = null;
    target.goodsTick1 = null;
    target.zuigao = null;
    target.rlPayYsf = null;
    target.goodsTick2 = null;
    target.rlPayWx = null;

    // Detaching each listener stops the anonymous listeners, which capture target, from keeping
    // the activity reachable through the views.
    view7f090a55.setOnClickListener(null);
    view7f090a55 = null;
    view7f090a53.setOnClickListener(null);
    view7f090a53 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
  }
}
