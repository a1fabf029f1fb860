/*
 * Wires each view field of an Orderdapter row holder to its widget in the row layout, and later
 * releases them. ButterKnife.bind, called from the holder's constructor, finds this class by the
 * holder's binary name plus _ViewBinding and runs its constructor. unbind undoes the wiring and
 * may run only once.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class Orderdapter$ViewHolder_ViewBinding implements Unbinder {
  private Orderdapter.ViewHolder target;

  /**
   * Each lookup finds the view by id in source and casts it to the given class. ButterKnife throws
   * IllegalStateException, quoting the field text, when an id is absent, so the row layout must
   * contain all ten ids.
   */
  public Orderdapter$ViewHolder_ViewBinding(Orderdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderDdh = Utils.findRequiredViewAsType(source, R.id.order_ddh, "field 'orderDdh'", TextView.class);
    target.orderZt = Utils.findRequiredViewAsType(source, R.id.order_zt, "field 'orderZt'", TextView.class);
    target.orderTp = Utils.findRequiredViewAsType(source, R.id.order_tp, "field 'orderTp'", ImageView.class);
    target.orderXx = Utils.findRequiredViewAsType(source, R.id.order_xx, "field 'orderXx'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderUser = Utils.findRequiredViewAsType(source, R.id.order_user, "field 'orderUser'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderJe1 = Utils.findRequiredViewAsType(source, R.id.order_je1, "field 'orderJe1'", TextView.class);
    target.orderJe2 = Utils.findRequiredViewAsType(source, R.id.order_je2, "field 'orderJe2'", TextView.class);
    target.orderMsg = Utils.findRequiredViewAsType(source, R.id.order_msg, "field 'orderMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views means a second
    // unbind fails the null check instead of running again.
    Orderdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDdh = null;
    target.orderZt = null;
    target.orderTp = null;
    target.orderXx = null;
    target.orderNum = null;
    target.orderUser = null;
    target.orderTime = null;
    target.orderJe1 = null;
    target.orderJe2 = null;
    target.orderMsg = null;
  }
}
