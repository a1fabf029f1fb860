/*
 * Butter Knife binding for TableCodeFragment: it finds the add layout, recycler view, title and
 * delete text under the root view and assigns them to the fragment's fields. Only the add layout
 * gets a debounced listener, which calls tableCodeAdd; the delete text gets its listener from the
 * fragment's initView instead. unbind nulls the four fields and detaches the listener, and throws
 * if called twice.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class TableCodeFragment_ViewBinding implements Unbinder {
  private TableCodeFragment target;

  /**
   * Holds the add layout so unbind can remove its click listener.
   */
  private View view7f090a95;

  public TableCodeFragment_ViewBinding(final TableCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_table_code_add, "field 'rlTableCodeAdd' and method 'tableCodeAdd'");
    target.rlTableCodeAdd = Utils.castView(view, R.id.rl_table_code_add, "field 'rlTableCodeAdd'", RelativeLayout.class);
    view7f090a95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tableCodeAdd();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tablecode_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_table_code_title, "field 'tvTitle'", TextView.class);
    // Bound without a listener here, since the fragment sets its own click handler in initView.
    target.tvTableRoomDelete = Utils.findRequiredViewAsType(source, R.id.table_room_delete, "field 'tvTableRoomDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    TableCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTableCodeAdd = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvTableRoomDelete = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the fragment reachable.
    view7f090a95.setOnClickListener(null);
    view7f090a95 = null;
  }
}
