/*
 * Binds DetailedActivity's back button, title, spring container, list and the four text buttons
 * omSx, omQb, omYhx and omXqtk from a source view. Each of the five clickable views gets its own
 * debounced listener that calls onClick(View), so the activity tells them apart by the clicked
 * view's id. Those five views are also kept in private fields here. unbind first clears the
 * activity's eight fields, then detaches and drops the five listeners, and a second call throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds DetailedActivity's views and click handlers from its layout; unbind() clears them.
 */
public class DetailedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private DetailedActivity target;

  /**
   * Kept for unbind; the four fields below hold the other clickable views for the same reason.
   */
  private View backView;

  private View omSxView;

  private View omQbView;

  private View omYhxView;

  private View omXqtkView;

  public DetailedActivity_ViewBinding(DetailedActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view goes through three steps: findRequiredView finds it, castView checks it
    // against the field type, and it is then stored and given a listener. A missing id or a wrong
    // type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and everything after it use cn.quabevo.lmb ids, while the back button uses the R
    // class imported at the top.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_sx, "field 'omSx' and method 'onClick'");
    target.omSx = Utils.castView(view, cn.quabevo.lmb.R.id.om_sx, "field 'omSx'", TextView.class);
    omSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // omSpview and omListview are bound here without any listener.
    target.omSpview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.om_spview, "field 'omSpview'", SpringView.class);
    target.omListview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.om_listview, "field 'omListview'", ListView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_qb, "field 'omQb' and method 'onClick'");
    target.omQb = Utils.castView(view, cn.quabevo.lmb.R.id.om_qb, "field 'omQb'", TextView.class);
    omQbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_yhx, "field 'omYhx' and method 'onClick'");
    target.omYhx = Utils.castView(view, cn.quabevo.lmb.R.id.om_yhx, "field 'omYhx'", TextView.class);
    omYhxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.om_xqtk, "field 'omXqtk' and method 'onClick'");
    target.omXqtk = Utils.castView(view, cn.quabevo.lmb.R.id.om_xqtk, "field 'omXqtk'", TextView.class);
    omXqtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailedActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.omSx = null;
    target.omSpview = null;
    target.omListview = null;
    target.omQb = null;
    target.omYhx = null;
    target.omXqtk = null;

    // Each listener is set to null before its reference is dropped. The listeners capture target,
    // so leaving them attached would keep the activity reachable from its views.
    backView.setOnClickListener(null);
    backView = null;
    omSxView.setOnClickListener(null);
    omSxView = null;
    omQbView.setOnClickListener(null);
    omQbView = null;
    omYhxView.setOnClickListener(null);
    omYhxView = null;
    omXqtkView.setOnClickListener(null);
    omXqtkView = null;
  }
}
