/*
 * Connects TurnCodeDialog's view fields and click handlers to its layout and undoes the link in
 * unbind. The constructor looks up phoneTv, codeEt and loginGetCodeTv by id and fails if a
 * required view is missing or has the wrong type. It also attaches debouncing click listeners that
 * call getCode, onSuer and onCancel. It keeps the clickable views so that unbind can remove their
 * listeners, and unbind may run only once.
 */
package cn.quabevo.lmb.module.merchant.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.widget.TimerTextView;

public class TurnCodeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private TurnCodeDialog target;

  private View getCodeView;

  private View onSuerView;

  private View onCancelView;

  public TurnCodeDialog_ViewBinding(final TurnCodeDialog target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    // One view serves both as the loginGetCodeTv field and as the getCode click target, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.loginGetCodeTv, "field 'loginGetCodeTv' and method 'getCode'");
    target.loginGetCodeTv = Utils.castView(view, R.id.loginGetCodeTv, "field 'loginGetCodeTv'", TimerTextView.class);
    getCodeView = view;
    // DebouncingOnClickListener drops clicks that follow a previous one too quickly, on top of
    // getCode's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.onSuer, "method 'onSuer'");
    onSuerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuer();
      }
    });
    view = Utils.findRequiredView(source, R.id.onCancel, "method 'onCancel'");
    onCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    TurnCodeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the dialog's null checks in the timer and network callbacks
    // detect.
    target.phoneTv = null;
    target.codeEt = null;
    target.loginGetCodeTv = null;

    // Removing the listeners means the views stop holding references to the dialog.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    onSuerView.setOnClickListener(null);
    onSuerView = null;
    onCancelView.setOnClickListener(null);
    onCancelView = null;
  }
}
