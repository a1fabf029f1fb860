/*
 * Binds a ProbeFormActivity's views from a root view into its fields, sends clicks from three of
 * them to the activity's onClick, and undoes all of this in unbind. The constructor looks up five
 * EditText fields, a Button, a TextView and an ImageView. Butter Knife's required lookups throw if
 * an id is missing or the view has another type. The three clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind works only once, because it
 * nulls target first.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ProbeFormActivity_ViewBinding implements Unbinder {
  private ProbeFormActivity target;

  private View probeTjView;
  private View probeBdView;
  private View backView;

  public ProbeFormActivity_ViewBinding(ProbeFormActivity target) {
    // The one-argument form searches from the activity's window decor view, so every bound id must
    // exist somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  public ProbeFormActivity_ViewBinding(final ProbeFormActivity target, View source) {
    this.target = target;

    target.probeEd1 = Utils.findRequiredViewAsType(source, R.id.probe_ed1, "field 'probeEd1'", EditText.class);
    target.probeEd2 = Utils.findRequiredViewAsType(source, R.id.probe_ed2, "field 'probeEd2'", EditText.class);
    target.probeEd3 = Utils.findRequiredViewAsType(source, R.id.probe_ed3, "field 'probeEd3'", EditText.class);
    target.probeEd4 = Utils.findRequiredViewAsType(source, R.id.probe_ed4, "field 'probeEd4'", EditText.class);
    target.probeEd5 = Utils.findRequiredViewAsType(source, R.id.probe_ed5, "field 'probeEd5'", EditText.class);
    // The view is found as a plain View and cast separately because the raw reference is also kept
    // in probeTjView for unbind.
    View view = Utils.findRequiredView(source, R.id.probe_tj, "field 'probeTj' and method 'onClick'");
    target.probeTj = Utils.castView(view, R.id.probe_tj, "field 'probeTj'", Button.class);
    probeTjView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the single onClick can tell probeTj, probeBd and
        // back apart by id.
        target.onClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.probe_bd, "field 'probeBd' and method 'onClick'");
    target.probeBd = Utils.castView(view2, R.id.probe_bd, "field 'probeBd'", TextView.class);
    probeBdView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the com.aliyun.svideo.editor R class, not cn.quabevo.lmb.R.
    View view1 = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view1, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProbeFormActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.probeEd1 = null;
    target.probeEd2 = null;
    target.probeEd3 = null;
    target.probeEd4 = null;
    target.probeEd5 = null;
    target.probeTj = null;
    target.probeBd = null;
    target.back = null;

    // Listeners are removed so the views no longer hold anonymous objects that capture the
    // activity.
    probeTjView.setOnClickListener(null);
    probeTjView = null;
    probeBdView.setOnClickListener(null);
    probeBdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
