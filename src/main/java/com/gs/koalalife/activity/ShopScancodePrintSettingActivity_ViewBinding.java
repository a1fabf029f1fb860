/*
 * Connects ShopScancodePrintSettingActivity to its layout. The constructor finds the three view
 * fields the activity needs and routes clicks on the back view and the two add-printer views to
 * back, btnAddPrint and tvAddPrint. Each clicked view is kept in a field so unbind can later
 * detach its listener and drop the reference, leaving the activity's view fields null.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopScancodePrintSettingActivity_ViewBinding implements Unbinder {
  private ShopScancodePrintSettingActivity target;

  private View view7f090145;

  private View view7f0901c5;

  private View view7f090fc9;

  @UiThread
  public ShopScancodePrintSettingActivity_ViewBinding(ShopScancodePrintSettingActivity target) {
    // With no explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopScancodePrintSettingActivity_ViewBinding(final ShopScancodePrintSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain all of these views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_print_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_print_list, "field 'recyclerView'", RecyclerView.class);
    target.llPrintNoData = Utils.findRequiredViewAsType(source, R.id.ll_scancode_print_nodata, "field 'llPrintNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090145 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap runs back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_print, "method 'btnAddPrint'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_add, "method 'tvAddPrint'");
    view7f090fc9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddPrint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopScancodePrintSettingActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llPrintNoData = null;

    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f090fc9.setOnClickListener(null);
    view7f090fc9 = null;
  }
}
