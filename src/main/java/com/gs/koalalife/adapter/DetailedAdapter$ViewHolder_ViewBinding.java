/*
 * Fills the view fields of a DetailedAdapter.ViewHolder from one inflated order row, and clears
 * them again on unbind. The holder's constructor creates it through ButterKnife.bind, once per
 * holder. unbind may then run only once.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class DetailedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailedAdapter.ViewHolder target;

  public DetailedAdapter$ViewHolder_ViewBinding(DetailedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. ButterKnife
    // throws, quoting the field name, if an id is absent, so the row layout must contain all ten
    // ids.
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
    DetailedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // running again.
    this.target = null;

    // Dropping every view reference lets the row views be collected even if the holder object
    // lives on.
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
