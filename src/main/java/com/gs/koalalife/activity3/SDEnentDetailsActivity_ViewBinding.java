/*
 * Binds SDEnentDetailsActivity's views and its back click to a view tree, and releases them in
 * unbind. back is both a field and a click target, so it is looked up once, cast to ImageView and
 * given the debounced listener. The seven text views are then assigned by typed lookups. unbind
 * clears all fields and the listener, and may run only once.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class SDEnentDetailsActivity_ViewBinding implements Unbinder {
  private SDEnentDetailsActivity target;

  private View backView;

  public SDEnentDetailsActivity_ViewBinding(SDEnentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDEnentDetailsActivity_ViewBinding(final SDEnentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, so its failure message names both of
    // them.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.type = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.type, "field 'type'", TextView.class);
    target.gz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gz, "field 'gz'", TextView.class);
    target.zt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.zt, "field 'zt'", TextView.class);
    target.wcjd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.wcjd, "field 'wcjd'", TextView.class);
    target.starttime = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.starttime, "field 'starttime'", TextView.class);
    target.endttime = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.endttime, "field 'endttime'", TextView.class);
    target.hdendtime = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hdendtime, "field 'hdendtime'", TextView.class);
  }

  @Override
  public void unbind() {
    SDEnentDetailsActivity target = this.target;
    // target is nulled just below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.type = null;
    target.gz = null;
    target.zt = null;
    target.wcjd = null;
    target.starttime = null;
    target.endttime = null;
    target.hdendtime = null;

    // backView holds the same view as target.back; it is kept separately because that field has
    // just been set to null.
    backView.setOnClickListener(null);
    backView = null;
  }
}
