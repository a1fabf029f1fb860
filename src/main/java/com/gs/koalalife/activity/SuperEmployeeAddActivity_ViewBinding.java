/*
 * Binds SuperEmployeeAddActivity's title views, four input fields, back image and submit button to
 * its fields. It sends taps on back and the button to the activity's onClick. The constructors
 * look up every view and fail if one is missing or has the wrong type. unbind clears the fields
 * and detaches both listeners, and it may run only once.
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

public class SuperEmployeeAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value makes any later unbind call throw.
   */
  private SuperEmployeeAddActivity target;

  /**
   * This field and the next keep the two clickable views so that unbind can remove their listeners
   * after nulling the activity's fields.
   */
  private View view2131296581;

  private View view2131296699;

  public SuperEmployeeAddActivity_ViewBinding(SuperEmployeeAddActivity target) {
    // The decor view covers the whole window, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeAddActivity_ViewBinding(final SuperEmployeeAddActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image uses a different resource class from the other ids in this constructor. Each
    // id is looked up as written.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title views and the four input fields get no listener. The activity reads the inputs
    // when the button is tapped.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtUid = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_uid, "field 'edtUid'", EditText.class);
    target.edtType = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_type, "field 'edtType'", EditText.class);
    target.edtJe = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_je, "field 'edtJe'", EditText.class);
    // Both listeners forward to the same onClick, which tells them apart by view id. The
    // debouncing listener drops a second tap on submit that comes too quickly, which helps against
    // a double send.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperEmployeeAddActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.edtName = null;
    target.edtUid = null;
    target.edtType = null;
    target.edtJe = null;
    target.btn = null;

    // Listeners are detached before the references are dropped, so neither view keeps a listener
    // that holds the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
