/*
 * Connects the fields of Verifydapter.ViewHolder to the views of one row: the constructor looks up
 * each view by id, checks its type and assigns it, and unbind clears them all again.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class Verifydapter$ViewHolder_ViewBinding implements Unbinder {
  private Verifydapter.ViewHolder target;

  public Verifydapter$ViewHolder_ViewBinding(Verifydapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.veHxm = Utils.findRequiredViewAsType(source, R.id.ve_hxm, "field 'veHxm'", TextView.class);
    target.veCkxq = Utils.findRequiredViewAsType(source, R.id.ve_ckxq, "field 'veCkxq'", TextView.class);
    target.veTp = Utils.findRequiredViewAsType(source, R.id.ve_tp, "field 'veTp'", ImageView.class);
    target.veXx = Utils.findRequiredViewAsType(source, R.id.ve_xx, "field 'veXx'", TextView.class);
    target.veJe = Utils.findRequiredViewAsType(source, R.id.ve_je, "field 'veJe'", TextView.class);
    target.veDdnum = Utils.findRequiredViewAsType(source, R.id.ve_ddnum, "field 'veDdnum'", TextView.class);
    target.veHhtime = Utils.findRequiredViewAsType(source, R.id.ve_hhtime, "field 'veHhtime'", TextView.class);
    target.veHxname = Utils.findRequiredViewAsType(source, R.id.ve_hxname, "field 'veHxname'", TextView.class);
  }

  @Override
  public void unbind() {
    Verifydapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.veHxm = null;
    target.veCkxq = null;
    target.veTp = null;
    target.veXx = null;
    target.veJe = null;
    target.veDdnum = null;
    target.veHhtime = null;
    target.veHxname = null;
  }
}
