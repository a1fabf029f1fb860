/*
 * Binds the login screen's views into LoginActivity's fields and wires their click handlers, and
 * unbind later undoes both. The constructor looks up each view by id under a root view and stops
 * with an error if a view is missing or has the wrong type. Three clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's bound fields are null.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneTagTv = Utils.findRequiredViewAsType(source, R.id.phone_tag, "field 'mPhoneTagTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeEt'", EditText.class);
    // The view is fetched once, so the same instance is cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mGetCodeTv' and method 'getCode'");
    target.mGetCodeTv = Utils.castView(view, R.id.tv_get_code, "field 'mGetCodeTv'", TextView.class);
    getCodeViewRef = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap fires getCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "field 'mLoginPhoneTv' and method 'onLogin'");
    target.mLoginPhoneTv = Utils.castView(view, R.id.btn_login_phone, "field 'mLoginPhoneTv'", TextView.class);
    loginPhoneViewRef = view;
    // The phone-login button and the btn_login view both call onLogin with the clicked view, so
    // onLogin has to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mWXLoginV' and method 'onLogin'");
    target.mWXLoginV = view;
    wxLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    target.mWXIv = Utils.findRequiredViewAsType(source, R.id.weixin_iv, "field 'mWXIv'", ImageView.class);
    target.mWXTv = Utils.findRequiredViewAsType(source, R.id.weixin_title, "field 'mWXTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.login_protocol, "field 'mProtocolTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // On a second call target is already null, so this throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTagTv = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mGetCodeTv = null;
    target.mLoginPhoneTv = null;
    target.mWXLoginV = null;
    target.mWXIv = null;
    target.mWXTv = null;
    target.checkbox = null;
    target.mProtocolTv = null;

    // Clearing the listeners releases the anonymous listeners' hold on the activity they captured
    // as target.
    getCodeViewRef.setOnClickListener(null);
    getCodeViewRef = null;
    loginPhoneViewRef.setOnClickListener(null);
    loginPhoneViewRef = null;
    wxLoginViewRef.setOnClickListener(null);
    wxLoginViewRef = null;
  }

  private View getCodeViewRef;
  private View loginPhoneViewRef;
  private View wxLoginViewRef;
}
