/*
 * Binds a GroupManagedapter.ViewHolder to the views of one inflated row. The constructor looks up
 * nine views by resource id and stores them in the holder's fields, and unbind later clears them.
 * The holder's own constructor reaches this class through ButterKnife.bind, so one instance is
 * made for each row the adapter inflates.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class GroupManagedapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupManagedapter.ViewHolder target;

  /**
   * Each lookup searches source for the id, checks the view against the requested class and throws
   * with the quoted field name when the view is absent, so a layout missing any of these ids
   * cannot yield a half-filled holder.
   */
  public GroupManagedapter$ViewHolder_ViewBinding(GroupManagedapter.ViewHolder target, View source) {
    this.target = target;

    target.gmSpbh = Utils.findRequiredViewAsType(source, R.id.gm_spbh, "field 'gmSpbh'", TextView.class);
    target.gmTp = Utils.findRequiredViewAsType(source, R.id.gm_tp, "field 'gmTp'", ImageView.class);
    target.gmXx = Utils.findRequiredViewAsType(source, R.id.gm_xx, "field 'gmXx'", TextView.class);
    target.gmJe = Utils.findRequiredViewAsType(source, R.id.gm_je, "field 'gmJe'", TextView.class);
    target.gmYj = Utils.findRequiredViewAsType(source, R.id.gm_yj, "field 'gmYj'", TextView.class);
    target.gmYs = Utils.findRequiredViewAsType(source, R.id.gm_ys, "field 'gmYs'", TextView.class);
    target.gmCjsj = Utils.findRequiredViewAsType(source, R.id.gm_cjsj, "field 'gmCjsj'", TextView.class);
    target.gmStatus = Utils.findRequiredViewAsType(source, R.id.gm_status, "field 'gmStatus'", TextView.class);
    target.gmKc = Utils.findRequiredViewAsType(source, R.id.gm_kc, "field 'gmKc'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupManagedapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields so
    // this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmSpbh = null;
    target.gmTp = null;
    target.gmXx = null;
    target.gmJe = null;
    target.gmYj = null;
    target.gmYs = null;
    target.gmCjsj = null;
    target.gmStatus = null;
    target.gmKc = null;
  }
}
