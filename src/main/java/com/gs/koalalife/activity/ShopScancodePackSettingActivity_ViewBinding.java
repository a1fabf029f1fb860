/*
 * Connects ShopScancodePackSettingActivity's amount view and its save and back click handlers for
 * ButterKnife, in the same way as ShopScancodeActivity_ViewBinding. unbind clears the field and
 * detaches both listeners, and throws if called a second time.
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.AmountRoundView;

public class ShopScancodePackSettingActivity_ViewBinding implements Unbinder {
  private ShopScancodePackSettingActivity target;

  /**
   * Kept only so unbind can detach the save button's listener.
   */
  private View view2131296750;

  private View view2131296581;

  public ShopScancodePackSettingActivity_ViewBinding(ShopScancodePackSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopScancodePackSettingActivity_ViewBinding(final ShopScancodePackSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if pack_amount_view is absent or is not an AmountRoundView.
    target.amountRoundView = Utils.findRequiredViewAsType(source, R.id.pack_amount_view, "field 'amountRoundView'", AmountRoundView.class);
    view = Utils.findRequiredView(source, R.id.btn_pack_save, "method 'btnPackSave'");
    view2131296750 = view;
    // Debouncing drops rapid repeat taps on save, so a quick double tap does not call btnPackSave
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPackSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ShopScancodePackSettingActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountRoundView = null;

    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
