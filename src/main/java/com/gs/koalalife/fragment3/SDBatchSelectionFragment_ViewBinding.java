/*
 * Wires SDBatchSelectionFragment to its layout. The constructor looks up the two serial inputs and
 * the confirm button, assigns them to the fragment's fields, and attaches debounced click
 * listeners that call allocateNext, iv_device_scan_start and iv_device_scan_end. unbind reverses
 * this: it clears the fragment's view fields and detaches each listener, so the views no longer
 * reference the fragment.
 */
package com.gs.koalalife.fragment3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class SDBatchSelectionFragment_ViewBinding implements Unbinder {
  private SDBatchSelectionFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners later.
   */
  private View tvAllocateNextView;

  private View ivDeviceScanStartView;

  private View ivDeviceScanEndView;

  /**
   * The findRequired calls throw if an id is missing from the layout or has the wrong type, and
   * the description strings name the field or method in that error.
   */
  public SDBatchSelectionFragment_ViewBinding(final SDBatchSelectionFragment target, View source) {
    this.target = target;

    target.etDeviceStartIdValue = Utils.findRequiredViewAsType(source, R.id.edt_start, "field 'etDeviceStartIdValue'", EditText.class);
    target.etDeviceEndIdValue = Utils.findRequiredViewAsType(source, R.id.et_device_end_id_value, "field 'etDeviceEndIdValue'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_allocate_next, "field 'tv_allocate_next' and method 'allocateNext'");
    target.tv_allocate_next = Utils.castView(view, R.id.tv_allocate_next, "field 'tv_allocate_next'", TextView.class);
    tvAllocateNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allocateNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_scan_start, "method 'iv_device_scan_start'");
    ivDeviceScanStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_device_scan_start();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_scan_end, "method 'iv_device_scan_end'");
    ivDeviceScanEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_device_scan_end();
      }
    });
  }

  @Override
  public void unbind() {
    SDBatchSelectionFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDeviceStartIdValue = null;
    target.etDeviceEndIdValue = null;
    target.tv_allocate_next = null;

    tvAllocateNextView.setOnClickListener(null);
    tvAllocateNextView = null;
    ivDeviceScanStartView.setOnClickListener(null);
    ivDeviceScanStartView = null;
    ivDeviceScanEndView.setOnClickListener(null);
    ivDeviceScanEndView = null;
  }
}
