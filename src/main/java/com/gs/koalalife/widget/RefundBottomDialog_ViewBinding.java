/*
 * Connects RefundBottomDialog to its layout. It finds the title and list views, stores them in the
 * dialog's fields, and routes clicks on the refund title view to onTitleClick. unbind undoes this
 * and can run only once.
 */
package com.gs.koalalife.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class RefundBottomDialog_ViewBinding implements Unbinder {
  private RefundBottomDialog target;

  private View refundTitleView;

  public RefundBottomDialog_ViewBinding(RefundBottomDialog target) {
    // Views are looked up from the dialog's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefundBottomDialog_ViewBinding(final RefundBottomDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewRefund = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund, "field 'recyclerViewRefund'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.refund_title, "method 'onTitleClick'");
    refundTitleView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one burst of taps
    // calls onTitleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
  }

  @Override
  public void unbind() {
    RefundBottomDialog target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerViewRefund = null;

    refundTitleView.setOnClickListener(null);
    refundTitleView = null;
  }
}
