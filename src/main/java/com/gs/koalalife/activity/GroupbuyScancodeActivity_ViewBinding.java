/*
 * Binds GroupbuyScancodeActivity's views and click handlers. The constructor looks up each id in
 * the source view, stores the views in the activity's fields and attaches listeners that forward
 * to the activity's onClick. unbind reverses this, and the views must exist when binding runs
 * because findRequiredView throws for a missing id. The two-argument constructor searches the
 * given view, and the one-argument form searches the whole window.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class GroupbuyScancodeActivity_ViewBinding implements Unbinder {
  private GroupbuyScancodeActivity target;

  /**
   * The clicked views are kept here only so that unbind can detach their listeners.
   */
  private View view7f0901d4;

  private View view7f090145;

  private View view7f090674;

  public GroupbuyScancodeActivity_ViewBinding(GroupbuyScancodeActivity target) {
    // Uses the decor view so that ids anywhere in the window, including the shared header, can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GroupbuyScancodeActivity_ViewBinding(final GroupbuyScancodeActivity target, View source) {
    this.target = target;

    View view;
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_add, "field 'ivScanAdd' and method 'onClick'");
    target.ivScanAdd = Utils.castView(view, R.id.iv_scan_add, "field 'ivScanAdd'", ImageView.class);
    view7f090674 = view;
    // Wrapping in DebouncingOnClickListener drops rapid repeat taps, so a double tap on next does
    // not send two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlInputDeviceNo = Utils.findRequiredViewAsType(source, R.id.rl_input_device_no, "field 'rlInputDeviceNo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_device_next, "field 'btnDeviceNext' and method 'onClick'");
    target.btnDeviceNext = Utils.castView(view, R.id.btn_device_next, "field 'btnDeviceNext'", Button.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back id comes from the other R class and has no field, so only its listener is kept.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'onClick'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupbuyScancodeActivity target = this.target;
    // A second unbind call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputCode = null;
    target.ivScanAdd = null;
    target.rlInputDeviceNo = null;
    target.btnDeviceNext = null;

    // Listeners are detached before the references are dropped so the views no longer point back
    // at the activity.
    view7f090674.setOnClickListener(null);
    view7f090674 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
