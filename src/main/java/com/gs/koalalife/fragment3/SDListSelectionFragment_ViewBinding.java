/*
 * Wires SDListSelectionFragment to its layout. The constructor stores the checkbox, the
 * selected-count text, the button and the list in fields. It then looks up the checkbox and the
 * button a second time to give each a debounced listener that calls onClick with the tapped view.
 * unbind() nulls the fields, removes both listeners, and may run only once.
 */
package com.gs.koalalife.fragment3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds SDListSelectionFragment's views and click handlers from its layout; unbind() clears them.
 */
public class SDListSelectionFragment_ViewBinding implements Unbinder {
  private SDListSelectionFragment target;

  /**
   * Holds the checkbox view so unbind can remove its listener.
   */
  private View view7f090252;

  /**
   * Holds the button view so unbind can remove its listener.
   */
  private View view7f0901bb;

  public SDListSelectionFragment_ViewBinding(final SDListSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.yxznum = Utils.findRequiredViewAsType(source, R.id.yxznum, "field 'yxznum'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The second lookup of R.id.checkbox returns the same view as target.checkbox. Its click, not
    // a checked-change listener, is what reaches the fragment.
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onClick'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops taps that follow too closely on the previous one, so a
        // double tap reaches onClick once.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    view7f0901bb = view;
    // The button shares onClick with the checkbox, so the fragment must tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SDListSelectionFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.yxznum = null;
    target.btn = null;
    target.recyclerView = null;

    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
