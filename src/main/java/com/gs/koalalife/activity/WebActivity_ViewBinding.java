/*
 * Fills WebActivity.webView from wv_ext_link and clears it again in unbind().
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds WebActivity's views from its layout; unbind() clears them.
 */
public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is detected.
   */
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if wv_ext_link is missing or is not a WebView, so a completed
    // binding never leaves webView null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_ext_link, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
