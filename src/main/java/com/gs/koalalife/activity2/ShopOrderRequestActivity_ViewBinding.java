/*
 * Binds a ShopOrderRequestActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id, stores it in the activity's fields, and adds
 * debounced click listeners that forward taps on four views to the activity's back, address,
 * message and submit methods. The four clicked views are kept here so unbind can reach them;
 * unbind then clears the activity's fields and detaches those listeners.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopOrderRequestActivity_ViewBinding implements Unbinder {
  private ShopOrderRequestActivity target;

  private View backView;
  private View addressView;
  private View messageView;
  private View submitView;

  public ShopOrderRequestActivity_ViewBinding(ShopOrderRequestActivity target) {
    // The lookups search the window's decor view, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderRequestActivity_ViewBinding(final ShopOrderRequestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted string only
    // names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop_order_request, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderItemTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_item_total_amount, "field 'tvOrderItemTotalAmount'", TextView.class);
    target.tvOrderGoodsTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_total_num, "field 'tvOrderGoodsTotalNum'", TextView.class);

    target.rlReceiptAddressDisplay = Utils.findRequiredViewAsType(source, R.id.rl_receipt_address_display, "field 'rlReceiptAddressDisplay'", RelativeLayout.class);
    target.tvReceiptName = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name, "field 'tvReceiptName'", TextView.class);
    target.tvReceiptPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_phone, "field 'tvReceiptPhone'", TextView.class);
    target.tvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address, "field 'tvReceiptAddress'", TextView.class);
    target.rlReceiptAddressEmpty = Utils.findRequiredViewAsType(source, R.id.rl_receipt_address_empty, "field 'rlReceiptAddressEmpty'", RelativeLayout.class);

    target.tvBuyerMessage = Utils.findRequiredViewAsType(source, R.id.tv_buyer_message_content, "field 'tvBuyerMessage'", TextView.class);

    // The back view's id comes from a library's R class rather than the app's, yet the layout must
    // still contain it.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores clicks that arrive right after one it handled, so a quick
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receipt_address, "method 'address'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyer_message, "method 'message'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
    // Debouncing matters most here, keeping a rapid double tap from calling submit() twice in one
    // burst.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ShopOrderRequestActivity target = this.target;
    // Because target is nulled below, a second unbind on the same binding reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvOrderItemTotalAmount = null;
    target.tvOrderGoodsTotalNum = null;

    target.rlReceiptAddressDisplay = null;
    target.tvReceiptName = null;
    target.tvReceiptPhone = null;
    target.tvReceiptAddress = null;
    target.rlReceiptAddressEmpty = null;

    target.tvBuyerMessage = null;

    // Clearing listeners drops the anonymous classes, which capture the activity, so the views no
    // longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
