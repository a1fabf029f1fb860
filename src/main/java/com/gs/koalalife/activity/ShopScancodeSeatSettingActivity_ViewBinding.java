/*
 * Connects ShopScancodeSeatSettingActivity to its layout by finding the amount counter and sending
 * clicks on the save and back views to btnSeatSave and back. The two clicked views are kept so
 * unbind can detach their listeners and null the counter field.
 */
package com.gs.koalalife.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.AmountRoundView;

public class ShopScancodeSeatSettingActivity_ViewBinding implements Unbinder {
  private ShopScancodeSeatSettingActivity target;

  private View view7f0901f8;

  private View view7f090145;

  @UiThread
  public ShopScancodeSeatSettingActivity_ViewBinding(ShopScancodeSeatSettingActivity target) {
    // Falls back to the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopScancodeSeatSettingActivity_ViewBinding(
      final ShopScancodeSeatSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing or differently typed view makes the lookup throw, so the layout must provide all
    // three ids.
    target.amountRoundView = Utils.findRequiredViewAsType(source, R.id.seat_amount_view, "field 'amountRoundView'", AmountRoundView.class);
    view = Utils.findRequiredView(source, R.id.btn_seat_save, "method 'btnSeatSave'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSeatSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopScancodeSeatSettingActivity target = this.target;
    // Target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountRoundView = null;

    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
