/*
 * Binds the two views of a CityListAdapter row holder by id when it is constructed, and clears
 * them on unbind, so the holder's fields are usable only between those two calls.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.ViewHolder target;

  public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or the view has another type,
    // construction fails instead of leaving the field null.
    target.tv_item_city_listview_letter = Utils.findRequiredViewAsType(source, R.id.tv_item_city_listview_letter, "field 'tv_item_city_listview_letter'", TextView.class);
    target.tv_item_city_listview_line = Utils.findRequiredViewAsType(source, R.id.tv_item_city_listview_line, "field 'tv_item_city_listview_line'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_city_listview_letter = null;
    target.tv_item_city_listview_line = null;
  }
}
