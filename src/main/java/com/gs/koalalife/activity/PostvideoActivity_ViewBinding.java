/*
 * Sets PostvideoActivity's line field to the R.id.line view found under a given root, which
 * defaults to the window's decor view, and clears the field on unbind. A second unbind throws
 * IllegalStateException because target is nulled by the first.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class PostvideoActivity_ViewBinding implements Unbinder {
  private PostvideoActivity target;

  public PostvideoActivity_ViewBinding(PostvideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostvideoActivity_ViewBinding(PostvideoActivity target, View source) {
    this.target = target;

    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostvideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
  }
}
