/*
 * Connects a ShopHuabeiAmountActivity to its layout. The constructor looks up a divider, a
 * RecyclerView and a minimum-amount TextView into the activity's fields. It also attaches click
 * handlers to three views, which call back(), modifyAmount() and confirm(). Those three views are
 * kept in fields so unbind() can detach their listeners and drop every reference, and unbind() may
 * run only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopHuabeiAmountActivity_ViewBinding implements Unbinder {
  private ShopHuabeiAmountActivity target;

  private View view7f080041;

  private View view7f08043d;

  private View view7f080444;

  public ShopHuabeiAmountActivity_ViewBinding(ShopHuabeiAmountActivity target) {
    // With only the activity given, lookups run against its window's decor view, so the content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopHuabeiAmountActivity_ViewBinding(final ShopHuabeiAmountActivity target, View source) {
    this.target = target;

    View view;
    target.huabeiAmountDivider = Utils.findRequiredView(source, R.id.view_huabei_amount_divider, "field 'huabeiAmountDivider'");
    target.amountSettingRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_huabei_amount_setting, "field 'amountSettingRecyclerView'", RecyclerView.class);
    target.tvMinAmount = Utils.findRequiredViewAsType(source, R.id.tv_min_amount, "field 'tvMinAmount'", TextView.class);
    // The back id comes from a different package's R class than the other ids, so the layout must
    // contain a view carrying that id.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    view7f080041 = view;
    // The debouncing listener drops a tap that follows too closely after a tap it has already
    // handled, so each handler is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_amount, "method 'modifyAmount'");
    view7f08043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huabei_confirm, "method 'confirm'");
    view7f080444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ShopHuabeiAmountActivity target = this.target;
    // Because target is cleared below, a second unbind() throws here instead of working on a null
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huabeiAmountDivider = null;
    target.amountSettingRecyclerView = null;
    target.tvMinAmount = null;

    view7f080041.setOnClickListener(null);
    view7f080041 = null;
    view7f08043d.setOnClickListener(null);
    view7f08043d = null;
    view7f080444.setOnClickListener(null);
    view7f080444 = null;
  }
}
