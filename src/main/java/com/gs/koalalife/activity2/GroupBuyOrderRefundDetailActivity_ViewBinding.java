/*
 * Connects the refund-detail activity's text and image fields to views in its layout and routes
 * taps on the back view to the activity's back method. The one-argument constructor searches from
 * the window's decor view, and the two-argument constructor fills every field and attaches the
 * click listener. unbind may run only once: it clears the target reference, nulls each bound field
 * and removes the listener, and a second call throws.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class GroupBuyOrderRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings are already cleared.
   */
  private GroupBuyOrderRefundDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View backView;

  public GroupBuyOrderRefundDetailActivity_ViewBinding(GroupBuyOrderRefundDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyOrderRefundDetailActivity_ViewBinding(final GroupBuyOrderRefundDetailActivity target,
                                                       View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another view type;
    // the quoted field name appears in that error message.
    target.tvRefundCause = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_refund_cause, "field 'tvRefundCause'", TextView.class);
    target.tvRefundNoValue = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_refund_no_value, "field 'tvRefundNoValue'", TextView.class);
    target.tvRefundAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_refund_amount_value, "field 'tvRefundAmountValue'", TextView.class);
    target.tvRefundMethodValue = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_refund_method_value, "field 'tvRefundMethodValue'", TextView.class);
    target.tvRefundSayValue = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_say_value, "field 'tvRefundSayValue'", TextView.class);
    target.tvRefundOrderNoContent = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_refund_order_no_content, "field 'tvRefundOrderNoContent'", TextView.class);
    target.tvRefundApplyTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_refund_apply_time_content, "field 'tvRefundApplyTimeContent'", TextView.class);
    target.ivRefundStatus = Utils.findRequiredViewAsType(source, R.id.iv_refund_status, "field 'ivRefundStatus'", ImageView.class);
    target.tvOrderRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvOrderRefundTime'", TextView.class);
    // The back id comes from the editor library's R class, not from the app's R class used above.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so back is
    // not called several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderRefundDetailActivity target = this.target;
    // A second unbind call fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundCause = null;
    target.tvRefundNoValue = null;
    target.tvRefundAmountValue = null;
    target.tvRefundMethodValue = null;
    target.tvRefundSayValue = null;
    target.tvRefundOrderNoContent = null;
    target.tvRefundApplyTimeContent = null;
    target.ivRefundStatus = null;
    target.tvOrderRefundTime = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
