/*
 * Connects ScanOrderDetailActivity's annotated views to views found by id under a source view, and
 * makes a click on the back icon call the activity's back method. Each lookup is required, so
 * Butter Knife's Utils throws if the layout lacks an id or the view has another type. unbind may
 * run only once: it clears the target, nulls every bound field and removes the back listener.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ScanOrderDetailActivity_ViewBinding implements Unbinder {
  private ScanOrderDetailActivity target;

  /**
   * Only the back view is kept, since it is the only one given a listener that unbind must remove.
   */
  private View backView;

  public ScanOrderDetailActivity_ViewBinding(ScanOrderDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ScanOrderDetailActivity_ViewBinding(final ScanOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvScanOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_scan_order_status, "field 'tvScanOrderStatus'", TextView.class);
    target.tvScanOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_scan_order_remark, "field 'tvScanOrderRemark'", TextView.class);
    target.tvScanOrderItemNum = Utils.findRequiredViewAsType(source, R.id.tv_scan_order_item_num, "field 'tvScanOrderItemNum'", TextView.class);
    target.recyclerViewOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerview_scan_order_list, "field 'recyclerViewOrderList'", RecyclerView.class);
    target.tvDishOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_no, "field 'tvDishOrderNo'", TextView.class);
    target.tvDishOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_time, "field 'tvDishOrderTime'", TextView.class);
    target.tvDishOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_pay_type, "field 'tvDishOrderPayType'", TextView.class);
    target.bzxx = Utils.findRequiredViewAsType(source, R.id.bzxx, "field 'bzxx'", TextView.class);
    target.heje = Utils.findRequiredViewAsType(source, R.id.heje, "field 'heje'", TextView.class);
    target.spje = Utils.findRequiredViewAsType(source, R.id.spje, "field 'spje'", TextView.class);
    target.dbf = Utils.findRequiredViewAsType(source, R.id.dbf, "field 'dbf'", TextView.class);
    target.yhj = Utils.findRequiredViewAsType(source, R.id.yhj, "field 'yhj'", TextView.class);
    target.ddje = Utils.findRequiredViewAsType(source, R.id.ddje, "field 'ddje'", TextView.class);
    // The back view is looked up but not assigned to any activity field, because the activity
    // binds only a method to it.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores repeat taps until it re-arms on the main thread, so one
    // quick double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ScanOrderDetailActivity target = this.target;
    // A repeated unbind throws instead of clearing released views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanOrderStatus = null;
    target.tvScanOrderRemark = null;
    target.tvScanOrderItemNum = null;
    target.recyclerViewOrderList = null;
    target.tvDishOrderNo = null;
    target.tvDishOrderTime = null;
    target.tvDishOrderPayType = null;
    target.bzxx = null;
    target.heje = null;
    target.spje = null;
    target.dbf = null;
    target.yhj = null;
    target.ddje = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
