/*
 * Binds ShopInfoActivity's views. The constructor looks up each id in the source hierarchy and
 * assigns the matching field of the activity. It also gives nine clickable views a debounced
 * listener that passes the clicked view to target.onClick, so that one method must tell the clicks
 * apart by view. Each clickable view is also kept in a view… field so unbind can later remove its
 * listener. Binding must happen after the activity's layout is set, and unbind may run only once
 * per instance.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ShopInfoActivity target;

  /**
   * Holds the back view only so unbind can clear its listener; the other view… fields play the
   * same role for the other clickable views.
   */
  private View view2131296498;

  private View view2131296904;

  private View view2131296958;

  private View view2131296957;

  private View view2131297084;

  private View view2131296403;

  private View view2131296422;

  private View view2131296423;

  private View view2131297363;

  /**
   * Uses the window's decor view as the source, so each id is searched across the whole window;
   * before setContentView the ids are absent and the lookups throw.
   */
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source, or a view of the wrong class, makes Utils throw an
   * IllegalStateException whose message includes the description string, so a layout mismatch
   * fails here at bind time rather than later.
   */
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // This id comes from com.aliyun.svideo.editor.R while the rest use cn.quabevo.lmb.R. Either way,
    // its value has to match a view inside source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view really is an ImageView before the field is assigned.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296498 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method use findRequiredViewAsType, which finds and casts in one call;
    // no reference is kept because there is no listener to remove later.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.small_shop_logo_avatar, "field 'smallShopLogoAvatar' and method 'onClick'");
    target.smallShopLogoAvatar = Utils.castView(view, cn.quabevo.lmb.R.id.small_shop_logo_avatar, "field 'smallShopLogoAvatar'", RoundedImageView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopNameName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_shop_name_name, "field 'tvShopNameName'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, cn.quabevo.lmb.R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSellerName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvSellerRealname = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_seller_realname, "field 'tvSellerRealname'", TextView.class);
    target.tvSellerMobile = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_seller_mobile, "field 'tvSellerMobile'", TextView.class);
    target.tvSellerFee = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_seller_fee, "field 'tvSellerFee'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_myfee, "field 'rlMyfee' and method 'onClick'");
    target.rlMyfee = Utils.castView(view, cn.quabevo.lmb.R.id.rl_myfee, "field 'rlMyfee'", RelativeLayout.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSellerAccountNo = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_seller_account_no, "field 'tvSellerAccountNo'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_cardno, "field 'rlCardno' and method 'onClick'");
    target.rlCardno = Utils.castView(view, cn.quabevo.lmb.R.id.rl_cardno, "field 'rlCardno'", RelativeLayout.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSellerDevice = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_seller_device, "field 'tvSellerDevice'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.tv_my_device, "field 'tvMyDevice' and method 'onClick'");
    // The view under tv_my_device is cast to RelativeLayout, so the layout must hold a
    // RelativeLayout or a subclass at that id for binding to succeed.
    target.tvMyDevice = Utils.castView(view, cn.quabevo.lmb.R.id.tv_my_device, "field 'tvMyDevice'", RelativeLayout.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names field mShopDesLy while the id is des_main; field and id names are
    // independent, and only the id has to exist in source.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.des_main, "field 'mShopDesLy' and method 'onClick'");
    target.mShopDesLy = Utils.castView(view, cn.quabevo.lmb.R.id.des_main, "field 'mShopDesLy'", RelativeLayout.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopDesTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_shop_des, "field 'mShopDesTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.business_time_main, "field 'mBusinessTimeLy' and method 'onClick'");
    target.mBusinessTimeLy = Utils.castView(view, cn.quabevo.lmb.R.id.business_time_main, "field 'mBusinessTimeLy'", RelativeLayout.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBusinessTimeTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_business_time, "field 'mBusinessTimeTv'", TextView.class);
    // No listener is attached to this Switch here, so toggling it reaches no code in this binding.
    target.mBusinessStateSwitch = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.business_state_switch, "field 'mBusinessStateSwitch'", Switch.class);
    target.tvShopDesName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_shop_des_name, "field 'tvShopDesName'", TextView.class);
    target.tvBusinessTimeName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_business_time_name, "field 'tvBusinessTimeName'", TextView.class);
    target.businessStateName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.business_state_name, "field 'businessStateName'", TextView.class);
    target.businessStateMain = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.business_state_main, "field 'businessStateMain'", RelativeLayout.class);
    // save has no field in the activity; the view is found only to attach the listener, and its
    // reference is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.save, "method 'onClick'");
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first means a second unbind finds null and throws
    // instead of clearing twice.
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.back = null;
    target.titleTv = null;
    target.smallShopLogoAvatar = null;
    target.tvShopNameName = null;
    target.tvShopName = null;
    target.tvSellerName = null;
    target.tvShopType = null;
    target.tvShopLocation = null;
    target.tvShopAddress = null;
    target.tvSellerRealname = null;
    target.tvSellerMobile = null;
    target.tvSellerFee = null;
    target.rlMyfee = null;
    target.tvSellerAccountNo = null;
    target.rlCardno = null;
    target.tvSellerDevice = null;
    target.tvMyDevice = null;
    target.mShopDesLy = null;
    target.mShopDesTv = null;
    target.mBusinessTimeLy = null;
    target.mBusinessTimeTv = null;
    target.mBusinessStateSwitch = null;
    target.tvShopDesName = null;
    target.tvBusinessTimeName = null;
    target.businessStateName = null;
    target.businessStateMain = null;

    // Each anonymous listener captures target, so it is removed before its reference is dropped;
    // left attached, it would keep the activity reachable from its views.
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
  }
}
