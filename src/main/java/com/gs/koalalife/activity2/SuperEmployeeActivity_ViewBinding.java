/*
 * Binds SuperEmployeeActivity's header and menu views into its fields and sends clicks from seven
 * of them to its onClick(View). The constructor looks up each id under a root view and keeps each
 * clickable view in a private field, so unbind can later remove its listener. unbind clears the
 * eleven activity fields and those seven listeners, and it may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SuperEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. Null means the bindings have been cleared.
   */
  private SuperEmployeeActivity target;

  private View backView;

  private View gxyyeView;

  private View ljfhView;

  private View whkhView;

  private View ljkhView;

  private View fxlwView;

  private View yjphView;

  public SuperEmployeeActivity_ViewBinding(SuperEmployeeActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run
    // with the layout that holds these ids.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeActivity_ViewBinding(final SuperEmployeeActivity target, View source) {
    this.target = target;

    View view;
    // Unqualified R is the video editor module's class, which matches the activity's back id. All
    // other ids here use cn.quabevo.lmb.R.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The listener ignores further clicks until the main thread re-enables it, then calls the
    // activity's onClick. That method switches on the view id to choose the screen to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only. They get no listener and no private field, so unbind only
    // nulls them in the activity.
    target.img = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.img, "field 'img'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.name, "field 'name'", TextView.class);
    target.shenfen = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shenfen, "field 'shenfen'", TextView.class);
    target.byfh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.byfh, "field 'byfh'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.gxyye, "field 'gxyye' and method 'onClick'");
    target.gxyye = Utils.castView(view, cn.quabevo.lmb.R.id.gxyye, "field 'gxyye'", TextView.class);
    gxyyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ljfh, "field 'ljfh' and method 'onClick'");
    target.ljfh = Utils.castView(view, cn.quabevo.lmb.R.id.ljfh, "field 'ljfh'", TextView.class);
    ljfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.whkh, "field 'whkh' and method 'onClick'");
    // castView throws IllegalStateException if the view under this id is not a LinearLayout. For
    // example, a TextView with id whkh in the layout would stop binding here with the field name
    // in the message.
    target.whkh = Utils.castView(view, cn.quabevo.lmb.R.id.whkh, "field 'whkh'", LinearLayout.class);
    whkhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ljkh, "field 'ljkh' and method 'onClick'");
    target.ljkh = Utils.castView(view, cn.quabevo.lmb.R.id.ljkh, "field 'ljkh'", LinearLayout.class);
    ljkhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.fxlw, "field 'fxlw' and method 'onClick'");
    target.fxlw = Utils.castView(view, cn.quabevo.lmb.R.id.fxlw, "field 'fxlw'", LinearLayout.class);
    fxlwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.yjph, "field 'yjph' and method 'onClick'");
    target.yjph = Utils.castView(view, cn.quabevo.lmb.R.id.yjph, "field 'yjph'", LinearLayout.class);
    yjphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperEmployeeActivity target = this.target;
    // Nulling this.target before the rest of the method means a repeated unbind throws here rather
    // than dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img = null;
    target.name = null;
    target.shenfen = null;
    target.byfh = null;
    target.gxyye = null;
    target.ljfh = null;
    target.whkh = null;
    target.ljkh = null;
    target.fxlw = null;
    target.yjph = null;

    // Each anonymous listener captured the activity through the final target parameter. Clearing
    // the listeners removes the views' references to the activity, and nulling the private fields
    // releases the views from this object.
    backView.setOnClickListener(null);
    backView = null;
    gxyyeView.setOnClickListener(null);
    gxyyeView = null;
    ljfhView.setOnClickListener(null);
    ljfhView = null;
    whkhView.setOnClickListener(null);
    whkhView = null;
    ljkhView.setOnClickListener(null);
    ljkhView = null;
    fxlwView.setOnClickListener(null);
    fxlwView = null;
    yjphView.setOnClickListener(null);
    yjphView = null;
  }
}
