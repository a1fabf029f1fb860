/*
 * Wires a GroupbuyinfooldAdapter.ViewHolder to its inflated row. The constructor looks up six
 * required child views by id and stores them in the holder's fields, and unbind later nulls those
 * same fields. Butter Knife's Utils.findRequiredViewAsType throws if a view is missing or has the
 * wrong type, so the row layout must contain all six ids.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class GroupbuyinfooldAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupbuyinfooldAdapter.ViewHolder target;

  public GroupbuyinfooldAdapter$ViewHolder_ViewBinding(GroupbuyinfooldAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.gpifImg = Utils.findRequiredViewAsType(source, R.id.gpif_img, "field 'gpifImg'", ImageView.class);
    target.gpifSstk = Utils.findRequiredViewAsType(source, R.id.gpif_sstk, "field 'gpifSstk'", ImageView.class);
    target.gpifXj = Utils.findRequiredViewAsType(source, R.id.gpif_xj, "field 'gpifXj'", TextView.class);
    target.gpifYj = Utils.findRequiredViewAsType(source, R.id.gpif_yj, "field 'gpifYj'", TextView.class);
    target.gpifXx = Utils.findRequiredViewAsType(source, R.id.gpif_xx, "field 'gpifXx'", TextView.class);
    target.gpifmasq = Utils.findRequiredViewAsType(source, R.id.gpif_masq, "field 'gpifmasq'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupbuyinfooldAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpifImg = null;
    target.gpifSstk = null;
    target.gpifXj = null;
    target.gpifYj = null;
    target.gpifXx = null;
    target.gpifmasq = null;
  }
}
