/*
 * Binds ProtocolActivity's WebView field by id and clears it again on unbind. A second unbind
 * throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Finds views in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.mWebV = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebV'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebV = null;
  }
}
