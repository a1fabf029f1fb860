/*
 * Stores the layout's XListView in ZuoPinListActivity.xListView and clears it in unbind().
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.gs.koalalife.widget.XListView;

/**
 * Binds ZuoPinListActivity's views from its layout; unbind() clears them.
 */
public class ZuoPinListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run.
   */
  private ZuoPinListActivity target;

  public ZuoPinListActivity_ViewBinding(ZuoPinListActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ZuoPinListActivity_ViewBinding(ZuoPinListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when xListView is missing or is not an XListView; the quoted
    // field name appears in the message.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
  }

  @Override
  public void unbind() {
    ZuoPinListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the reference is dropped; the list view itself is left as it is.
    target.xListView = null;
  }
}
