/*
 * Connects SuperEmployeeFHFASZActivity's view fields and its onClick handler to the inflated
 * layout, and later disconnects them. The constructor looks up each required id under the source
 * view, casts it to the field's type and assigns it into the target's package-visible fields. The
 * three clickable views (back, text_add, btn) get a debouncing listener that forwards to
 * target.onClick. Those three views are also kept here so unbind can detach their listeners after
 * nulling every field on the target.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class SuperEmployeeFHFASZActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a non-null value means the bindings are live.
   */
  private SuperEmployeeFHFASZActivity target;

  /**
   * Held only so unbind can remove the click listener registered on this view.
   */
  private View backClickView;

  private View textAddClickView;

  private View btnClickView;

  public SuperEmployeeFHFASZActivity_ViewBinding(SuperEmployeeFHFASZActivity target) {
    // Lookups search the window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeFHFASZActivity_ViewBinding(final SuperEmployeeFHFASZActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap on btn does not post two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without listeners; only the field assignment happens.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.cbFwyj = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.cb_fwyj, "field 'cbFwyj'", CheckBox.class);
    target.cbAyye = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.cb_ayye, "field 'cbAyye'", CheckBox.class);
    target.rbBfd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rb_bfd, "field 'rbBfd'", RadioButton.class);
    target.rbFd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rb_fd, "field 'rbFd'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rg, "field 'rg'", RadioGroup.class);
    target.edtFhbl = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_fhbl, "field 'edtFhbl'", EditText.class);
    target.edttkFhbl = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_tkfhbl, "field 'edttkFhbl'", EditText.class);
    // The add-row control goes through the same onClick as back and btn; the handler tells them
    // apart by view id.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_add, "field 'textAdd' and method 'onClick'");
    target.textAdd = Utils.castView(view, cn.quabevo.lmb.R.id.text_add, "field 'textAdd'", TextView.class);
    textAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line, "field 'line'", LinearLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineFhbl = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_fhbl, "field 'lineFhbl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuperEmployeeFHFASZActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the unbound layout.
    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.cbFwyj = null;
    target.cbAyye = null;
    target.rbBfd = null;
    target.rbFd = null;
    target.rg = null;
    target.edtFhbl = null;
    target.edttkFhbl = null;
    target.textAdd = null;
    target.line = null;
    target.btn = null;
    target.lineFhbl = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    textAddClickView.setOnClickListener(null);
    textAddClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
