/*
 * Fills CooperationActivity's nine view fields from its layout and connects the submit button, the
 * phone label and the back arrow to the activity's onClick(View), which picks an action by view
 * id. The three clickable views are also held here so that unbind, which may run once, can remove
 * their listeners after clearing the activity's fields.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  private View probeTjView;

  private View probeBdView;

  private View backView;

  public CooperationActivity_ViewBinding(CooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent from the layout or the view is
    // not of the named class, so a broken layout fails during binding.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.probeEd1 = Utils.findRequiredViewAsType(source, R.id.probe_ed1, "field 'probeEd1'", EditText.class);
    target.probeEd2 = Utils.findRequiredViewAsType(source, R.id.probe_ed2, "field 'probeEd2'", EditText.class);
    target.probeEd3 = Utils.findRequiredViewAsType(source, R.id.probe_ed3, "field 'probeEd3'", TextView.class);
    target.probeEd4 = Utils.findRequiredViewAsType(source, R.id.probe_ed4, "field 'probeEd4'", EditText.class);
    // Fields that also take clicks are found once and then cast, so the same view instance gets
    // both the field value and the listener.
    view = Utils.findRequiredView(source, R.id.probe_tj, "field 'probeTj' and method 'onClick'");
    target.probeTj = Utils.castView(view, R.id.probe_tj, "field 'probeTj'", Button.class);
    probeTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity tell the three views apart, since all of them share this
        // one handler.
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.probe_bd, "field 'probeBd' and method 'onClick'");
    target.probeBd = Utils.castView(view, R.id.probe_bd, "field 'probeBd'", TextView.class);
    probeBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back uses com.aliyun.svideo.editor.R.id.back while the others use cn.quabevo.lmb.R. onClick's
    // case compares against that same id.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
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
    CooperationActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.probeEd1 = null;
    target.probeEd2 = null;
    target.probeEd3 = null;
    target.probeEd4 = null;
    target.probeTj = null;
    target.line = null;
    target.probeBd = null;
    target.back = null;

    // Each stored view has its listener removed, since those listeners hold the activity.
    probeTjView.setOnClickListener(null);
    probeTjView = null;
    probeBdView.setOnClickListener(null);
    probeBdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
