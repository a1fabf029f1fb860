/*
 * Binds RegistrationActivity's eight views: back, titleTv, righttext and five RelativeLayout rows.
 * All seven clickable views forward to the same onClick(View), which must branch on the view it
 * receives. Each clickable view is also kept in a field of this class so that unbind() can detach
 * its listener. The constructor must run once the layout exists, and unbind() at most once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Binds RegistrationActivity's views and click handlers from its layout; unbind() clears them.
 */
public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); its null state is the guard against a second unbind.
   */
  private RegistrationActivity target;

  /**
   * One field per clickable view, kept only for unbind(); titleTv has none because no listener is
   * set on it.
   */
  private View backView;

  private View righttextView;

  private View relatGtgshView;

  private View relatXwshView;

  private View relatQyView;

  private View relatQtzzView;

  private View relatSydwView;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in field order, and a failing lookup throws partway through. In that case the
   * fields bound before the failure stay assigned on the activity and no unbinder is returned.
   */
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // back is resolved through com.aliyun.svideo.editor.R, while every other id in this class uses
    // cn.quabevo.lmb.R, so a renamed id must be changed in the matching R class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The clicked view itself is passed on, so onClick sees the same instance that is stored in
    // the activity's field and can compare by identity or by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleTv is only looked up and cast; with no listener, unbind() merely clears the field.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext' and method 'onClick'");
    target.righttext = Utils.castView(view, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    righttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five relat_ rows follow one pattern: required lookup, cast to RelativeLayout, then a
    // forwarding listener. A row added to the layout needs all three steps plus matching lines in
    // unbind().
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_gtgsh, "field 'relatGtgsh' and method 'onClick'");
    target.relatGtgsh = Utils.castView(view, cn.quabevo.lmb.R.id.relat_gtgsh, "field 'relatGtgsh'", RelativeLayout.class);
    relatGtgshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_xwsh, "field 'relatXwsh' and method 'onClick'");
    target.relatXwsh = Utils.castView(view, cn.quabevo.lmb.R.id.relat_xwsh, "field 'relatXwsh'", RelativeLayout.class);
    relatXwshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_qy, "field 'relatQy' and method 'onClick'");
    target.relatQy = Utils.castView(view, cn.quabevo.lmb.R.id.relat_qy, "field 'relatQy'", RelativeLayout.class);
    relatQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_qtzz, "field 'relatQtzz' and method 'onClick'");
    target.relatQtzz = Utils.castView(view, cn.quabevo.lmb.R.id.relat_qtzz, "field 'relatQtzz'", RelativeLayout.class);
    relatQtzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_sydw, "field 'relatSydw' and method 'onClick'");
    target.relatSydw = Utils.castView(view, cn.quabevo.lmb.R.id.relat_sydw, "field 'relatSydw'", RelativeLayout.class);
    relatSydwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable so its fields can still be cleared after
    // this.target is nulled.
    RegistrationActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, any use of these fields in the activity throws NullPointerException, so
    // unbind must come after the last view access, typically when the activity is destroyed.
    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.relatGtgsh = null;
    target.relatXwsh = null;
    target.relatQy = null;
    target.relatQtzz = null;
    target.relatSydw = null;

    // Removing each listener releases the anonymous class that holds the activity as target.
    backView.setOnClickListener(null);
    backView = null;
    righttextView.setOnClickListener(null);
    righttextView = null;
    relatGtgshView.setOnClickListener(null);
    relatGtgshView = null;
    relatXwshView.setOnClickListener(null);
    relatXwshView = null;
    relatQyView.setOnClickListener(null);
    relatQyView = null;
    relatQtzzView.setOnClickListener(null);
    relatQtzzView = null;
    relatSydwView.setOnClickListener(null);
    relatSydwView = null;
  }
}
