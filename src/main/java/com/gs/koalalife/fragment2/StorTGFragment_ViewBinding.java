/*
 * Binds StorTGFragment's list view by id and clears it in unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class StorTGFragment_ViewBinding implements Unbinder {
  private StorTGFragment target;

  public StorTGFragment_ViewBinding(StorTGFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or holds another view type.
    target.sifListTg = Utils.findRequiredViewAsType(source, R.id.sif_list_tg, "field 'sifListTg'", ListView.class);
  }

  @Override
  public void unbind() {
    StorTGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sifListTg = null;
  }
}
