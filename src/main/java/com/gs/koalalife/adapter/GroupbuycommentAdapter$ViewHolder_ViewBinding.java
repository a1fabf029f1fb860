/*
 * Binds a GroupbuycommentAdapter.ViewHolder to one comment row: the constructor looks up the
 * avatar image and three text views by id and stores them in the holder, and unbind clears them
 * again.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class GroupbuycommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupbuycommentAdapter.ViewHolder target;

  /**
   * Each lookup throws, quoting the field name, when source lacks the id or holds a view of a
   * different class, so the holder is never half filled.
   */
  public GroupbuycommentAdapter$ViewHolder_ViewBinding(GroupbuycommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.gpcmImg = Utils.findRequiredViewAsType(source, R.id.gpcm_img, "field 'gpcmImg'", ImageView.class);
    target.gpcmName = Utils.findRequiredViewAsType(source, R.id.gpcm_name, "field 'gpcmName'", TextView.class);
    target.gpcmCm = Utils.findRequiredViewAsType(source, R.id.gpcm_cm, "field 'gpcmCm'", TextView.class);
    target.gpcmTime = Utils.findRequiredViewAsType(source, R.id.gpcm_time, "field 'gpcmTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupbuycommentAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws; the target is cleared first so this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpcmImg = null;
    target.gpcmName = null;
    target.gpcmCm = null;
    target.gpcmTime = null;
  }
}
