/*
 * Wires ShareholdercardFragment to its layout. The constructor looks up the recycler view and the
 * button, and it fails if either id is missing or has the wrong type. It then gives the button a
 * debounced listener that calls the fragment's no-argument onClick. unbind() undoes both steps and
 * may run only once.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds ShareholdercardFragment's views and click handlers from its layout; unbind() clears them.
 */
public class ShareholdercardFragment_ViewBinding implements Unbinder {
  private ShareholdercardFragment target;

  private View btnView;

  public ShareholdercardFragment_ViewBinding(final ShareholdercardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    // The button is kept here so that unbind can still remove its listener after the fragment's
    // field has been nulled.
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareholdercardFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
