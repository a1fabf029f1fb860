/*
 * Connects ShopHuabeiActivity's seven display fields and four click handlers to views found by id
 * in the given root. When only the activity is passed, the root is its decor view. Each clickable
 * view is kept in a field named after its id so unbind can detach its listener. unbind clears the
 * display fields, the target and these view references, and a second call throws
 * IllegalStateException.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopHuabeiActivity_ViewBinding implements Unbinder {
  private ShopHuabeiActivity target;

  /**
   * Holds the back row so unbind can remove its click listener; the three fields below do the same
   * for the settings row, the report row and the card row.
   */
  private View view7f0909fa;

  private View view7f090a56;

  private View view7f090a35;

  private View view7f09072c;

  public ShopHuabeiActivity_ViewBinding(ShopHuabeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopHuabeiActivity_ViewBinding(final ShopHuabeiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or is not of the named class, so a
    // layout lacking any of these ids fails at bind time rather than on first use.
    target.ivHuabeiQrcode = Utils.findRequiredViewAsType(source, R.id.iv_huabei_qrcode, "field 'ivHuabeiQrcode'", ImageView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvHuabeiDealNum = Utils.findRequiredViewAsType(source, R.id.tv_huabei_deal_num, "field 'tvHuabeiDealNum'", TextView.class);
    target.tvHuabeiDealAmountNum = Utils.findRequiredViewAsType(source, R.id.tv_huabei_deal_amount_num, "field 'tvHuabeiDealAmountNum'", TextView.class);
    target.tvCreditCardName = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_name, "field 'tvCreditCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view7f0909fa = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps do not run back or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paycard_setting, "method 'paySetting'");
    view7f090a56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paySetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huabei_deal_report, "method 'dealReport'");
    view7f090a35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_credit_card, "method 'payCard'");
    view7f09072c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payCard();
      }
    });
  }

  @Override
  public void unbind() {
    ShopHuabeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHuabeiQrcode = null;
    target.tvCollectionNum = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvHuabeiDealNum = null;
    target.tvHuabeiDealAmountNum = null;
    target.tvCreditCardName = null;

    // Listeners are detached so the views no longer reach the activity through these anonymous
    // listener classes.
    view7f0909fa.setOnClickListener(null);
    view7f0909fa = null;
    view7f090a56.setOnClickListener(null);
    view7f090a56 = null;
    view7f090a35.setOnClickListener(null);
    view7f090a35 = null;
    view7f09072c.setOnClickListener(null);
    view7f09072c = null;
  }
}
