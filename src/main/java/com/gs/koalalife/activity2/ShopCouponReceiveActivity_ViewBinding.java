/*
 * Connects ShopCouponReceiveActivity's annotated fields and click methods to views under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id and stores it
 * in the matching activity field. It then wires back, confirm and navi to three clickable views
 * through debouncing listeners. Those views are kept in fields so unbind can detach them. unbind
 * may run only once; a second call throws.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopCouponReceiveActivity_ViewBinding implements Unbinder {
  private ShopCouponReceiveActivity target;

  private View view2131296581;

  private View view2131296720;

  private View view2131298958;

  public ShopCouponReceiveActivity_ViewBinding(ShopCouponReceiveActivity target) {
    // With no root given, lookups run from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCouponReceiveActivity_ViewBinding(final ShopCouponReceiveActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.ivCouponReceive = Utils.findRequiredViewAsType(source, R.id.coupon_receive_icon, "field 'ivCouponReceive'", CircleImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_receive_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_receive_name, "field 'tvCouponName'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date_value, "field 'tvEndDate'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address_value, "field 'tvStoreAddress'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_store_telephone_value, "field 'tvTelephone'", TextView.class);
    target.tvCouponRule = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_value, "field 'tvCouponRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296581 = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // back, confirm and navi are not run twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon_receive, "method 'confirm'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_address, "method 'navi'");
    view2131298958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navi();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCouponReceiveActivity target = this.target;
    // Nulling target right after this check makes any later call trip it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCouponReceive = null;
    target.tvStoreName = null;
    target.tvCouponName = null;
    target.tvEndDate = null;
    target.tvStoreAddress = null;
    target.tvTelephone = null;
    target.tvCouponRule = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131298958.setOnClickListener(null);
    view2131298958 = null;
  }
}
