/*
 * Binds TurnPsdDialog's codeEt field to its layout view and routes confirm and cancel clicks to
 * onSuer and onCancel through debouncing listeners. It keeps the clickable views so that unbind
 * can clear their listeners along with the field. A second unbind throws IllegalStateException.
 */
package cn.quabevo.lmb.module.merchant.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class TurnPsdDialog_ViewBinding implements Unbinder {
  private TurnPsdDialog target;

  private View onSuerView;

  private View onCancelView;

  public TurnPsdDialog_ViewBinding(final TurnPsdDialog target, View source) {
    this.target = target;

    View view;
    // Binding fails at once if the layout lacks a view with this id or that view is not an
    // EditText.
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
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
    TurnPsdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind hit the check above.
    this.target = null;

    target.codeEt = null;

    // Removing the listeners stops the views from calling into a dialog whose fields are already
    // null.
    onSuerView.setOnClickListener(null);
    onSuerView = null;
    onCancelView.setOnClickListener(null);
    onCancelView = null;
  }
}
