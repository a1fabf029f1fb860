/*
 * Binds TakenumberxqActivity's views to its fields from a source view, and sends clicks on three
 * of them (back, lineName and btn) to the activity's one onClick(View), which gets the clicked
 * view as its argument. The constructor needs the layout to already hold every looked-up id.
 * unbind undoes the binding: it clears the fields, detaches the three click listeners, and can
 * succeed only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class TakenumberxqActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private TakenumberxqActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View view7f090145;

  private View view7f0906ec;

  private View view7f0901bb;

  /**
   * Binding against the window's decor view searches the whole activity layout for the ids.
   */
  public TakenumberxqActivity_ViewBinding(TakenumberxqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakenumberxqActivity_ViewBinding(final TakenumberxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in the error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeated clicks
    // before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, throwing if the view is missing or of
    // another type.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.shuom = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shuom, "field 'shuom'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.line_name, "field 'lineName' and method 'onClick'");
    target.lineName = Utils.castView(view, cn.quabevo.lmb.R.id.line_name, "field 'lineName'", LinearLayout.class);
    view7f0906ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeQh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.time_qh, "field 'timeQh'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.num, "field 'num'", TextView.class);
    target.timeHx = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.time_hx, "field 'timeHx'", TextView.class);
    target.dx = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.dx, "field 'dx'", TextView.class);
    target.timeYg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.time_yg, "field 'timeYg'", TextView.class);
    target.timeYdd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.time_ydd, "field 'timeYdd'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakenumberxqActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.shuom = null;
    target.name = null;
    target.lineName = null;
    target.timeQh = null;
    target.num = null;
    target.timeHx = null;
    target.dx = null;
    target.timeYg = null;
    target.timeYdd = null;
    target.btn = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0906ec.setOnClickListener(null);
    view7f0906ec = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
