/*
 * Does the same for a Devicedapter.ViewHolder over a device row: the constructor finds ten views
 * by id, and unbind releases them. A missing id fails at construction, and a second unbind fails
 * at its null check.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class Devicedapter$ViewHolder_ViewBinding implements Unbinder {
  private Devicedapter.ViewHolder target;

  public Devicedapter$ViewHolder_ViewBinding(Devicedapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSerialNoName = Utils.findRequiredViewAsType(source, R.id.tv_serial_no_name, "field 'tvSerialNoName'", TextView.class);
    target.tvSerialNoValue = Utils.findRequiredViewAsType(source, R.id.tv_serial_no_value, "field 'tvSerialNoValue'", TextView.class);
    target.tvBindTimeName = Utils.findRequiredViewAsType(source, R.id.tv_bind_time_name, "field 'tvBindTimeName'", TextView.class);
    target.tvBindTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_bind_time_value, "field 'tvBindTimeValue'", TextView.class);
    target.tvDeviceDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_delete, "field 'tvDeviceDelete'", TextView.class);
    // ivPrintDivider uses the untyped findRequiredView because the holder declares it as a plain
    // View, so no cast is needed.
    target.ivPrintDivider = Utils.findRequiredView(source, R.id.iv_print_divider, "field 'ivPrintDivider'");
    target.tvPrintTypeName = Utils.findRequiredViewAsType(source, R.id.tv_print_type_name, "field 'tvPrintTypeName'", TextView.class);
    target.tvPrintTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_print_type_value, "field 'tvPrintTypeValue'", TextView.class);
    target.swPrintItem = Utils.findRequiredViewAsType(source, R.id.sw_print_item, "field 'swPrintItem'", Switch.class);
    // rlPrintItem must be a RelativeLayout in the layout, or the typed lookup throws on the cast.
    target.rlPrintItem = Utils.findRequiredViewAsType(source, R.id.rl_print_item, "field 'rlPrintItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Devicedapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind throw "Bindings already cleared."
    this.target = null;

    // Releasing the views keeps a holder that outlives its row from holding the view tree.
    target.tvSerialNoName = null;
    target.tvSerialNoValue = null;
    target.tvBindTimeName = null;
    target.tvBindTimeValue = null;
    target.tvDeviceDelete = null;
    target.ivPrintDivider = null;
    target.tvPrintTypeName = null;
    target.tvPrintTypeValue = null;
    target.swPrintItem = null;
    target.rlPrintItem = null;
  }
}
