/*
 * Connects RefundDialog's fields and click handlers to the views in its layout, and undoes that in
 * unbind. The constructor looks up each id in source and casts it to the field's type. For the
 * five clickable views it wraps the dialog method in a DebouncingOnClickListener and keeps the
 * view so the listener can be removed later. unbind nulls the dialog's view fields, which is why
 * RefundDialog's network and timer callbacks check loginGetCodeTv for null.
 */
package cn.quabevo.lmb.module.merHome.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.widget.TimerTextView;

public class RefundDialog_ViewBinding implements Unbinder {
  private RefundDialog target;

  private View view7f090243;

  private View view7f090777;

  private View view7f0910c1;

  private View view7f090168;

  private View view7f0910bb;

  /**
   * findRequiredView throws if an id is missing from the layout, naming the field or method from
   * the description string. A layout that drops one of these ids therefore fails here rather than
   * at first use.
   */
  public RefundDialog_ViewBinding(final RefundDialog target, View source) {
    this.target = target;

    View view;
    target.phoneValueTv = Utils.findRequiredViewAsType(source, R.id.phoneValueTv, "field 'phoneValueTv'", TextView.class);
    // changePhoneTv is both a bound field and a click target, so it is looked up once and then
    // cast, rather than fetched with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.changePhoneTv, "field 'changePhoneTv' and method 'onChangePhone'");
    target.changePhoneTv = Utils.castView(view, R.id.changePhoneTv, "field 'changePhoneTv'", TextView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePhone();
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginGetCodeTv, "field 'loginGetCodeTv' and method 'getCode'");
    target.loginGetCodeTv = Utils.castView(view, R.id.loginGetCodeTv, "field 'loginGetCodeTv'", TimerTextView.class);
    view7f090777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // suerBtn, baseCl and cancelBtn have no field in the dialog; only the view reference is kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.suerBtn, "method 'onSuer'");
    view7f0910c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuer();
      }
    });
    view = Utils.findRequiredView(source, R.id.baseCl, "method 'onCloseRecycle'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseRecycle();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onCancel'");
    view7f0910bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RefundDialog target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneValueTv = null;
    target.changePhoneTv = null;
    target.codeEt = null;
    target.loginGetCodeTv = null;
    target.recyclerView = null;

    // Clearing each listener stops these views from holding the dialog through the anonymous
    // callbacks that capture target.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090777.setOnClickListener(null);
    view7f090777 = null;
    view7f0910c1.setOnClickListener(null);
    view7f0910c1 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f0910bb.setOnClickListener(null);
    view7f0910bb = null;
  }
}
