/*
 * Binds SpecificationsActivity's back button, confirm button, two RecyclerViews and title. Clicks
 * on back and btnQr both go to the activity's onClick(View), which must tell them apart by the
 * view it receives. Those two views are kept here so unbind() can detach their listeners; the
 * lists and title are plain fields.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Binds SpecificationsActivity's views and click handlers from its layout; unbind() clears them.
 */
public class SpecificationsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null here is the guard against a second unbind.
   */
  private SpecificationsActivity target;

  private View backView;

  /**
   * Kept only for unbind(); the RecyclerViews and titleTv need no such field because they have no
   * listener.
   */
  private View btnQrView;

  public SpecificationsActivity_ViewBinding(SpecificationsActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SpecificationsActivity_ViewBinding(final SpecificationsActivity target, View source) {
    this.target = target;

    View view;
    // back resolves through com.aliyun.svideo.editor.R, while the other ids here use
    // cn.quabevo.lmb.R.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnQr shares onClick(View) with back, so the handler must branch on the view it is given.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn_qr, "field 'btnQr' and method 'onClick'");
    target.btnQr = Utils.castView(view, cn.quabevo.lmb.R.id.btn_qr, "field 'btnQr'", Button.class);
    btnQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two lists are only looked up and cast; a missing id or a view that is not a RecyclerView
    // throws during binding.
    target.recyclerViewGg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView_gg, "field 'recyclerViewGg'", RecyclerView.class);
    target.recyclerViewJg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView_jg, "field 'recyclerViewJg'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecificationsActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later access in the activity throws
    // NullPointerException.
    target.back = null;
    target.btnQr = null;
    target.recyclerViewGg = null;
    target.recyclerViewJg = null;
    target.titleTv = null;

    // Each listener captured the activity, so removing them stops the views from keeping it
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
  }
}
