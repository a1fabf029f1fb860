/*
 * Finds the cause list view in the dialog's layout and stores it in the dialog's field; unbind
 * clears it and throws if called again.
 */
package com.gs.koalalife.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class RefundCauseBottomDialog_ViewBinding implements Unbinder {
  private RefundCauseBottomDialog target;

  public RefundCauseBottomDialog_ViewBinding(RefundCauseBottomDialog target) {
    // Views are looked up from the decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RefundCauseBottomDialog_ViewBinding(RefundCauseBottomDialog target, View source) {
    this.target = target;

    target.recyclerViewRefundCause = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_cause, "field 'recyclerViewRefundCause'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundCauseBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRefundCause = null;
  }
}
