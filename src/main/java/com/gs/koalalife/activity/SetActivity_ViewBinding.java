/*
 * Wires SetActivity's views by id and routes their clicks into its single onClick method. The
 * constructor looks up each required view, casts it into the matching activity field and installs
 * a debouncing listener on each clickable view. unbind reverses this by nulling the fields and
 * removing those listeners. The views are searched inside the given root, or the window's decor
 * view by default, so the activity's layout must be set before binding, and unbind may run only
 * once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SetActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the three
   * clickable views that have no activity field.
   */
  private View viewBack;
  private View viewTstz;
  private View viewQchc;
  private View viewJcgx;
  private View viewTcdl;
  private View viewGywm;
  private View viewYjfk;
  private View viewLxkf;
  private View viewQhsf;
  private View viewDysq;
  private View viewDyps;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener forwards the tapped view to onClick, which switches on its id, so
    // every clickable view shares one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler only need the typed lookup and keep no separate reference.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_tstz, "field 'setTstz' and method 'onClick'");
    target.setTstz = Utils.castView(view, cn.quabevo.lmb.R.id.set_tstz, "field 'setTstz'", LinearLayout.class);
    viewTstz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setQchcText = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.set_qchc_text, "field 'setQchcText'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_qchc, "field 'setQchc' and method 'onClick'");
    target.setQchc = Utils.castView(view, cn.quabevo.lmb.R.id.set_qchc, "field 'setQchc'", LinearLayout.class);
    viewQchc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setJcgxText = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.set_jcgx_text, "field 'setJcgxText'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_jcgx, "field 'setJcgx' and method 'onClick'");
    target.setJcgx = Utils.castView(view, cn.quabevo.lmb.R.id.set_jcgx, "field 'setJcgx'", LinearLayout.class);
    viewJcgx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_tcdl, "field 'setTcdl' and method 'onClick'");
    target.setTcdl = Utils.castView(view, cn.quabevo.lmb.R.id.set_tcdl, "field 'setTcdl'", Button.class);
    viewTcdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_gywm, "field 'setGywm' and method 'onClick'");
    target.setGywm = Utils.castView(view, cn.quabevo.lmb.R.id.set_gywm, "field 'setGywm'", LinearLayout.class);
    viewGywm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_yjfk, "field 'setYjfk' and method 'onClick'");
    target.setYjfk = Utils.castView(view, cn.quabevo.lmb.R.id.set_yjfk, "field 'setYjfk'", LinearLayout.class);
    viewYjfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_lxkf, "field 'setLxkf' and method 'onClick'");
    target.setLxkf = Utils.castView(view, cn.quabevo.lmb.R.id.set_lxkf, "field 'setLxkf'", LinearLayout.class);
    viewLxkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setQhd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.set_qhd, "field 'setQhd'", TextView.class);
    // These three views are looked up only to receive listeners; no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_qhsf, "method 'onClick'");
    viewQhsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_dysq, "method 'onClick'");
    viewDysq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.set_dyps, "method 'onClick'");
    viewDyps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below so any later unbind call is rejected by the check above.
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.setTstz = null;
    target.setQchcText = null;
    target.setQchc = null;
    target.setJcgxText = null;
    target.setJcgx = null;
    target.setTcdl = null;
    target.setGywm = null;
    target.setYjfk = null;
    target.setLxkf = null;
    target.setQhd = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTstz.setOnClickListener(null);
    viewTstz = null;
    viewQchc.setOnClickListener(null);
    viewQchc = null;
    viewJcgx.setOnClickListener(null);
    viewJcgx = null;
    viewTcdl.setOnClickListener(null);
    viewTcdl = null;
    viewGywm.setOnClickListener(null);
    viewGywm = null;
    viewYjfk.setOnClickListener(null);
    viewYjfk = null;
    viewLxkf.setOnClickListener(null);
    viewLxkf = null;
    viewQhsf.setOnClickListener(null);
    viewQhsf = null;
    viewDysq.setOnClickListener(null);
    viewDysq = null;
    viewDyps.setOnClickListener(null);
    viewDyps = null;
  }
}
