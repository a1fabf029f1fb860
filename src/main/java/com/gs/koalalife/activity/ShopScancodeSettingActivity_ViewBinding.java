/*
 * Connects ShopScancodeSettingActivity to its layout. The constructor looks up the two fee text
 * views and the back, seat, pack and print rows in a source view, then wires each row's click to
 * the matching activity method through a DebouncingOnClickListener. The clicked views are kept in
 * fields so unbind can detach their listeners and drop every reference. The one-argument
 * constructor uses the window's decor view as the source, so it must run after setContentView has
 * inflated the layout.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopScancodeSettingActivity_ViewBinding implements Unbinder {
  private ShopScancodeSettingActivity target;

  private View view7f080001;

  private View view7f0802b5;

  private View view7f0802b3;

  private View view7f0802b4;

  public ShopScancodeSettingActivity_ViewBinding(ShopScancodeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopScancodeSettingActivity_ViewBinding(final ShopScancodeSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is absent from source, so every bound id must exist
    // in the inflated layout.
    target.tvSeatFee = Utils.findRequiredViewAsType(source, R.id.tv_seat_fee, "field 'tvSeatFee'", TextView.class);
    target.tvPackFee = Utils.findRequiredViewAsType(source, R.id.tv_pack_fee, "field 'tvPackFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f080001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_scancode_seat, "method 'scancodeSeat'");
    view7f0802b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scancodeSeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_scancode_pack, "method 'scancodePack'");
    view7f0802b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scancodePack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_scancode_print, "method 'scancodePrint'");
    view7f0802b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scancodePrint();
      }
    });
  }

  @Override
  public void unbind() {
    ShopScancodeSettingActivity target = this.target;
    // A second unbind throws, because the first call nulls target and that null is what marks the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeatFee = null;
    target.tvPackFee = null;

    view7f080001.setOnClickListener(null);
    view7f080001 = null;
    view7f0802b5.setOnClickListener(null);
    view7f0802b5 = null;
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
  }
}
