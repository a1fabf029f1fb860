/*
 * Binds the eleven view fields of a VerifyDetailsActivity and sends clicks on back to its onClick,
 * which finishes the activity. The constructor finds each view by id under a root view, checks its
 * type and stores it on the activity, keeping the back view here as well so its listener can be
 * removed. unbind nulls every field, detaches that listener and works once only; a second call
 * throws. The activity's layout must already be set, since each lookup is required.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class VerifyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which nulls it to catch a repeated call.
   */
  private VerifyDetailsActivity target;

  /**
   * Held only so unbind can remove the back listener.
   */
  private View backClickView;

  /**
   * Searches from the decor view, so setContentView must have run first.
   */
  public VerifyDetailsActivity_ViewBinding(VerifyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyDetailsActivity_ViewBinding(final VerifyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped once because the same view fills back and carries the click; the quoted
    // text appears in the error if it is missing or not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a click arriving before the previous one is dispatched, so
    // finish is not requested twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Unlike back, these ids come from cn.quabevo.lmb.R. A view missing from the layout throws here.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.veTp = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ve_tp, "field 'veTp'", ImageView.class);
    target.veXx = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ve_xx, "field 'veXx'", TextView.class);
    target.veJe = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ve_je, "field 'veJe'", TextView.class);
    target.ddbh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.ddbh, "field 'ddbh'", TextView.class);
    target.xdsj = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.xdsj, "field 'xdsj'", TextView.class);
    target.hxm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hxm, "field 'hxm'", TextView.class);
    target.hxr = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hxr, "field 'hxr'", TextView.class);
    target.hxsj = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.hxsj, "field 'hxsj'", TextView.class);
    target.gmr = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gmr, "field 'gmr'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the field before the clears makes any later unbind fail at the check.
    VerifyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.veTp = null;
    target.veXx = null;
    target.veJe = null;
    target.ddbh = null;
    target.xdsj = null;
    target.hxm = null;
    target.hxr = null;
    target.hxsj = null;
    target.gmr = null;

    // The listener captures the activity, so removing it lets the view stop referencing the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
