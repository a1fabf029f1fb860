/*
 * Connects ShopScancodeActivity's views and click handlers for ButterKnife. The constructor looks
 * up each id in the source view, stores six views into the activity's fields, and attaches to
 * seven clickable views a debouncing listener that forwards to the matching activity method.
 * unbind undoes all of this. The activity's network callbacks rely on this, because they test
 * refreshLayout for null after the bindings are cleared.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopScancodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind to mark the bindings as cleared.
   */
  private ShopScancodeActivity target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener.
   */
  private View view2131296581;

  private View view2131298941;

  private View view2131298103;

  private View view2131300367;

  private View view2131300371;

  private View view2131300363;

  private View view2131300364;

  public ShopScancodeActivity_ViewBinding(ShopScancodeActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopScancodeActivity_ViewBinding(final ShopScancodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted description names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_scan_order_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_scan_order_list, "field 'recyclerView'", RecyclerView.class);
    target.llScanNoData = Utils.findRequiredViewAsType(source, R.id.ll_scancode_nodata, "field 'llScanNoData'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_scancode_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvReceiptValue = Utils.findRequiredViewAsType(source, R.id.tv_real_receipt_value, "field 'tvReceiptValue'", TextView.class);
    target.tvScancodeOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_scancode_order_value, "field 'tvScancodeOrderValue'", TextView.class);
    // The local variable is reused for each click target in turn.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296581 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scancode_setting, "method 'scancodeSetting'");
    view2131298941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scancodeSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scancode_amount, "method 'scancodeAmount'");
    view2131298103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scancodeAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scancode_order, "method 'changetypecy'");
    view2131300367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changetypecy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scancode_syorder, "method 'changetypesy'");
    view2131300371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changetypesy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scancode_code, "method 'scancodeCode'");
    view2131300363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scancodeCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scancode_goods, "method 'scancodeGoods'");
    view2131300364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scancodeGoods();
      }
    });
  }

  @Override
  public void unbind() {
    ShopScancodeActivity target = this.target;
    // A second unbind fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the activity's late network callbacks see refreshLayout ==
    // null and return early.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llScanNoData = null;
    target.tvMerchantName = null;
    target.tvReceiptValue = null;
    target.tvScancodeOrderValue = null;

    // Removing each listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131298941.setOnClickListener(null);
    view2131298941 = null;
    view2131298103.setOnClickListener(null);
    view2131298103 = null;
    view2131300367.setOnClickListener(null);
    view2131300367 = null;
    view2131300371.setOnClickListener(null);
    view2131300371 = null;
    view2131300363.setOnClickListener(null);
    view2131300363 = null;
    view2131300364.setOnClickListener(null);
    view2131300364 = null;
  }
}
