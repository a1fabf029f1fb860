/*
 * Connects each view field of an Orderdapter2 row holder, including the clickable order_zcgm and
 * order_qx texts, to its widget in the row layout, and clears them again. ButterKnife.bind in the
 * holder's constructor locates this class by name and runs this constructor. unbind may run only
 * once.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class Orderdapter2$ViewHolder_ViewBinding implements Unbinder {
  private Orderdapter2.ViewHolder target;

  /**
   * Every id must exist in the layout with a matching type. A missing or mistyped view makes
   * ButterKnife throw IllegalStateException quoting the field text.
   */
  public Orderdapter2$ViewHolder_ViewBinding(Orderdapter2.ViewHolder target, View source) {
    this.target = target;

    target.orderZt = Utils.findRequiredViewAsType(source, R.id.order_zt, "field 'orderZt'", TextView.class);
    target.orderTp = Utils.findRequiredViewAsType(source, R.id.order_tp, "field 'orderTp'", ImageView.class);
    target.orderXx = Utils.findRequiredViewAsType(source, R.id.order_xx, "field 'orderXx'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderUser = Utils.findRequiredViewAsType(source, R.id.order_user, "field 'orderUser'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderJe1 = Utils.findRequiredViewAsType(source, R.id.order_je1, "field 'orderJe1'", TextView.class);
    target.orderJe2 = Utils.findRequiredViewAsType(source, R.id.order_je2, "field 'orderJe2'", TextView.class);
    target.orderMsg = Utils.findRequiredViewAsType(source, R.id.order_msg, "field 'orderMsg'", TextView.class);
    target.orderZcgm = Utils.findRequiredViewAsType(source, R.id.order_zcgm, "field 'orderZcgm'", TextView.class);
    target.orderqx = Utils.findRequiredViewAsType(source, R.id.order_qx, "field 'orderqx'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the target field first makes any repeat call fail the null check. The views are then
    // nulled so the holder stops referencing them.
    Orderdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderZt = null;
    target.orderTp = null;
    target.orderXx = null;
    target.orderNum = null;
    target.orderUser = null;
    target.orderTime = null;
    target.orderJe1 = null;
    target.orderJe2 = null;
    target.orderMsg = null;
    target.orderZcgm = null;
    target.orderqx = null;
  }
}
