/*
 * Wires SDProfitFragment to its layout. Seven fields are bound, and six views get debounced click
 * listeners. Three of those views are also fields, three are click targets only, and the balance
 * texts have no listeners. Five of the listeners call onClick with the tapped view. The
 * cash-record view calls onCashRecord with no arguments. unbind() nulls all fields, then removes
 * all six listeners through the views saved here, and may run only once.
 */
package com.gs.koalalife.fragment3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds SDProfitFragment's views and click handlers from its layout; unbind() clears them.
 */
public class SDProfitFragment_ViewBinding implements Unbinder {
  private SDProfitFragment target;

  /**
   * Saved click-source views. Each is needed in unbind even when the matching field on the
   * fragment has already been nulled.
   */
  private View sdprofitYhkView;

  private View sdprofitZdmxView;

  private View sdprofitTxView;

  private View sdprofitCashRecordView;

  private View sdprofitXxView;

  private View sdprofitYxView;

  public SDProfitFragment_ViewBinding(final SDProfitFragment target, View source) {
    this.target = target;

    View view;
    // One findRequiredView call serves both the field and the click target. castView then checks
    // that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.sdprofit_yhk, "field 'sdprofitYhk' and method 'onClick'");
    target.sdprofitYhk = Utils.castView(view, R.id.sdprofit_yhk, "field 'sdprofitYhk'", RelativeLayout.class);
    sdprofitYhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick receives the tapped view and must branch on its id, since five
        // views share it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdprofit_zdmx, "field 'sdprofitZdmx' and method 'onClick'");
    target.sdprofitZdmx = Utils.castView(view, R.id.sdprofit_zdmx, "field 'sdprofitZdmx'", RelativeLayout.class);
    sdprofitZdmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four balance texts are display-only: they are bound as fields and get no listener.
    target.sdprofitYe = Utils.findRequiredViewAsType(source, R.id.sdprofit_ye, "field 'sdprofitYe'", TextView.class);
    target.sdprofitYenum = Utils.findRequiredViewAsType(source, R.id.sdprofit_yenum, "field 'sdprofitYenum'", TextView.class);
    target.sdprofitKyye = Utils.findRequiredViewAsType(source, R.id.sdprofit_kyye, "field 'sdprofitKyye'", TextView.class);
    target.sdprofitBkyye = Utils.findRequiredViewAsType(source, R.id.sdprofit_bkyye, "field 'sdprofitBkyye'", TextView.class);
    // sdprofit_tx is checked as a TextView, not a RelativeLayout like the two rows above it.
    view = Utils.findRequiredView(source, R.id.sdprofit_tx, "field 'sdprofitTx' and method 'onClick'");
    target.sdprofitTx = Utils.castView(view, R.id.sdprofit_tx, "field 'sdprofitTx'", TextView.class);
    sdprofitTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cash-record row has no field. Its tap goes to a separate method without the view,
    // because only this row uses it.
    view = Utils.findRequiredView(source, R.id.sdprofit_cash_record, "method 'onCashRecord'");
    sdprofitCashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashRecord();
      }
    });
    // sdprofit_xx and sdprofit_yx are click-only. Their taps reach the shared onClick, and the
    // fragment holds no reference to them.
    view = Utils.findRequiredView(source, R.id.sdprofit_xx, "method 'onClick'");
    sdprofitXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdprofit_yx, "method 'onClick'");
    sdprofitYxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SDProfitFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdprofitYhk = null;
    target.sdprofitZdmx = null;
    target.sdprofitYe = null;
    target.sdprofitYenum = null;
    target.sdprofitKyye = null;
    target.sdprofitBkyye = null;
    target.sdprofitTx = null;

    // Listeners are removed in the order they were set. Every saved view is non-null here, because
    // unbind can only get this far once.
    sdprofitYhkView.setOnClickListener(null);
    sdprofitYhkView = null;
    sdprofitZdmxView.setOnClickListener(null);
    sdprofitZdmxView = null;
    sdprofitTxView.setOnClickListener(null);
    sdprofitTxView = null;
    sdprofitCashRecordView.setOnClickListener(null);
    sdprofitCashRecordView = null;
    sdprofitXxView.setOnClickListener(null);
    sdprofitXxView = null;
    sdprofitYxView.setOnClickListener(null);
    sdprofitYxView = null;
  }
}
