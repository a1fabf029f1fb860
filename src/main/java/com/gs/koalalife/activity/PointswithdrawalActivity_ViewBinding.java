/*
 * Finds PointswithdrawalActivity's five views in a view tree, stores them in the activity's
 * fields, and sends clicks on qbdh, btn and back to the activity's single onClick(View). That
 * method receives the clicked view and must tell the three apart by it. The three clickable views
 * are also kept here so that unbind() can later detach their listeners.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Binds PointswithdrawalActivity's views and click handlers from its layout; unbind() clears them.
 */
public class PointswithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here is how a second unbind is detected.
   */
  private PointswithdrawalActivity target;

  /**
   * Kept only so unbind() can remove the listener; kyjf and edt get no such field because they are
   * not clickable.
   */
  private View qbdhView;

  private View btnView;

  private View backView;

  public PointswithdrawalActivity_ViewBinding(PointswithdrawalActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PointswithdrawalActivity_ViewBinding(final PointswithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from the layout, and castView throws when the view has another type, so a layout change
    // fails here at bind time. The ids come from cn.quabevo.lmb.R, except back, which comes from
    // com.aliyun.svideo.editor.R.
    target.kyjf = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.kyjf, "field 'kyjf'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qbdh, "field 'qbdh' and method 'onClick'");
    target.qbdh = Utils.castView(view, cn.quabevo.lmb.R.id.qbdh, "field 'qbdh'", TextView.class);
    qbdhView = view;
    // The debouncing listener uses a flag shared by all such listeners, so a click that arrives
    // before a posted runnable re-enables it is dropped, even on another of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back resolves through com.aliyun.svideo.editor.R, so a renamed back id must be changed in
    // that R class and not in cn.quabevo.lmb.R.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointswithdrawalActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so an exception further down still leaves the binding
    // marked as used.
    this.target = null;

    target.kyjf = null;
    target.qbdh = null;
    target.edt = null;
    target.btn = null;
    target.back = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    qbdhView.setOnClickListener(null);
    qbdhView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
