/*
 * Binds the views of a group-buy order detail screen into fields of a GroupBuyOrderDetailActivity
 * and attaches its click handlers. The two-argument constructor looks up each required view by id
 * under a source view, casts it, and assigns it to the matching activity field. It gives three of
 * those views debounced listeners that call onClick, back and groupbuyRefund on the activity.
 * unbind reverses this: it nulls every field and removes the three listeners. It may run only once
 * per binding, because a second call throws.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class GroupBuyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. Set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private GroupBuyOrderDetailActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach this view and detach its
   * listener.
   */
  private View qzfView;

  /**
   * The back view is bound for its click handler only, so this reference is the only one the
   * binding keeps.
   */
  private View backView;

  private View groupbuyRefundView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public GroupBuyOrderDetailActivity_ViewBinding(GroupBuyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyOrderDetailActivity_ViewBinding(final GroupBuyOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text only names the field in that error.
    target.tvGroupbuyRemark = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_remark, "field 'tvGroupbuyRemark'", TextView.class);
    target.ivGroupbuyEventAvatar = Utils.findRequiredViewAsType(source, R.id.iv_groupbuy_event_avatar, "field 'ivGroupbuyEventAvatar'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_event_name, "field 'tvEventName'", TextView.class);
    target.tvStatis = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_statis, "field 'tvStatis'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_groupbuy_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvExchangeCode = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_exhange_code, "field 'tvExchangeCode'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_valid_date, "field 'tvValidDate'", TextView.class);
    target.rlGroupbuyQrcode = Utils.findRequiredViewAsType(source, R.id.rl_groupbuy_qrcode, "field 'rlGroupbuyQrcode'", RelativeLayout.class);
    target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.recyclerViewGroupbuyStore = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_store, "field 'recyclerViewGroupbuyStore'", RecyclerView.class);
    // This view needs both a field and a click handler, so it is found once as a plain View and
    // cast afterwards. The raw reference is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.qzf, "field 'qzf' and method 'onClick'");
    target.qzf = Utils.castView(view, R.id.qzf, "field 'qzf'", TextView.class);
    qzfView = view;
    // The debouncing listener drops clicks that come in rapid succession. doClick ignores the
    // clicked view and calls the activity's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.goSpxq = Utils.findRequiredViewAsType(source, R.id.go_spxq, "field 'goSpxq'", RelativeLayout.class);
    target.recyclerViewGroupbuyContent = Utils.findRequiredViewAsType(source, R.id.recyclerview_group_content, "field 'recyclerViewGroupbuyContent'", RecyclerView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_expire_name, "field 'tvExpireTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_use_name, "field 'tvUseTime'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_limit_name, "field 'tvLimit'", TextView.class);
    // Bound as a WebView, so the layout view with this id must be a WebView, or the lookup throws.
    target.tvSay = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_say_name, "field 'tvSay'", WebView.class);
    target.tvDishOrderNoValue = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_no_value, "field 'tvDishOrderNoValue'", TextView.class);
    target.tvDishOrderTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_time_value, "field 'tvDishOrderTimeValue'", TextView.class);
    target.tvDishPhonenumValue = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_phonenum_value, "field 'tvDishPhonenumValue'", TextView.class);
    target.tvDishOrderNumValue = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_num_value, "field 'tvDishOrderNumValue'", TextView.class);
    target.tvDishOrderAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_amount_value, "field 'tvDishOrderAmountValue'", TextView.class);
    target.tvDishOrderSaveAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_save_amount_value, "field 'tvDishOrderSaveAmountValue'", TextView.class);
    target.tvDishOrderPayAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_pay_amount_value, "field 'tvDishOrderPayAmountValue'", TextView.class);
    target.rlRefundDetail = Utils.findRequiredViewAsType(source, R.id.rl_refund_detail, "field 'rlRefundDetail'", RelativeLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    // This id comes from another module's R class, not the app's. No field is assigned here, only
    // the back handler.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Only the refund handler is attached; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_groupbuy_refund, "method 'groupbuyRefund'");
    groupbuyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupbuyRefund();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderDetailActivity target = this.target;
    // Copying into a local first lets the field be cleared before the views are released. A second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupbuyRemark = null;
    target.ivGroupbuyEventAvatar = null;
    target.tvEventName = null;
    target.tvStatis = null;
    target.tvUnitPrice = null;
    target.tvOrderSum = null;
    target.ivQrcode = null;
    target.tvExchangeCode = null;
    target.tvValidDate = null;
    target.rlGroupbuyQrcode = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
    target.recyclerViewGroupbuyStore = null;
    target.qzf = null;
    target.goSpxq = null;
    target.recyclerViewGroupbuyContent = null;
    target.tvExpireTime = null;
    target.tvUseTime = null;
    target.tvLimit = null;
    target.tvSay = null;
    target.tvDishOrderNoValue = null;
    target.tvDishOrderTimeValue = null;
    target.tvDishPhonenumValue = null;
    target.tvDishOrderNumValue = null;
    target.tvDishOrderAmountValue = null;
    target.tvDishOrderSaveAmountValue = null;
    target.tvDishOrderPayAmountValue = null;
    target.rlRefundDetail = null;
    target.tvRefundAmount = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity. These references are used without null checks, so the constructor must have
    // completed.
    qzfView.setOnClickListener(null);
    qzfView = null;
    backView.setOnClickListener(null);
    backView = null;
    groupbuyRefundView.setOnClickListener(null);
    groupbuyRefundView = null;
  }
}
