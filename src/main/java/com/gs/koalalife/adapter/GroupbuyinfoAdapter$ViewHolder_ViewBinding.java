/*
 * Binds a GroupbuyinfoAdapter.ViewHolder to one product row: the constructor looks up two images
 * and four text views by resource id and stores them in the holder, and unbind clears them. It is
 * reached through ButterKnife.bind in the holder's constructor.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class GroupbuyinfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupbuyinfoAdapter.ViewHolder target;

  /**
   * Each lookup throws, with the quoted field name, if source lacks the id or the view is of a
   * different class, so a holder never ends up partly bound.
   */
  public GroupbuyinfoAdapter$ViewHolder_ViewBinding(GroupbuyinfoAdapter.ViewHolder target,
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
    GroupbuyinfoAdapter.ViewHolder target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are nulled.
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
