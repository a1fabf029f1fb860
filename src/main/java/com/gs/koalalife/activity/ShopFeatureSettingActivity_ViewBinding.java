/*
 * Connects ShopFeatureSettingActivity's annotated fields and click methods to views in a layout
 * tree, and undoes that in unbind. The one-argument constructor searches the window's decor view.
 * Each field is found by its id and cast to the declared widget type. The amount row and the back
 * button get debouncing listeners that call huabeiAmount and back. unbind nulls the fields and
 * detaches both listeners; it can succeed only once per binding.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopFeatureSettingActivity_ViewBinding implements Unbinder {
  private ShopFeatureSettingActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the back button has no
   * field on the activity.
   */
  private View rlAmountSettingView;

  private View backView;

  public ShopFeatureSettingActivity_ViewBinding(ShopFeatureSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopFeatureSettingActivity_ViewBinding(final ShopFeatureSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHuabeiAmount = Utils.findRequiredViewAsType(source, R.id.tv_huabei_amount, "field 'tvHuabeiAmount'", TextView.class);
    target.swTerms = Utils.findRequiredViewAsType(source, R.id.sw_multi_terms, "field 'swTerms'", Switch.class);
    // One view lookup serves both the field and the click method, so the listener and
    // rlAmountSetting refer to the same row.
    view = Utils.findRequiredView(source, R.id.rl_hb_amount_setting, "field 'rlAmountSetting' and method 'huabeiAmount'");
    target.rlAmountSetting = Utils.castView(view, R.id.rl_hb_amount_setting, "field 'rlAmountSetting'", RelativeLayout.class);
    rlAmountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huabeiAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ShopFeatureSettingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHuabeiAmount = null;
    target.swTerms = null;
    target.rlAmountSetting = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    rlAmountSettingView.setOnClickListener(null);
    rlAmountSettingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
