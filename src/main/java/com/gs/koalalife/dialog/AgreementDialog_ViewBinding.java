/*
 * Connects AgreementDialog's annotated fields and click methods to views in its layout. The
 * constructor finds each required view by id, stores it on the target and hooks the two buttons to
 * onCancel and onSure. unbind undoes all of this, and it may run only once.
 */
package com.gs.koalalife.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View cancelView;
  private View sureView;

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method text if the id is absent; the view
    // is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.upgradeCancleBtn, "field 'mUpgradeCancleBtn' and method 'onCancel'");
    target.mUpgradeCancleBtn = Utils.castView(view, R.id.upgradeCancleBtn, "field 'mUpgradeCancleBtn'", Button.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.upgradeSureBtn, "field 'mUpgradeSureBtn' and method 'onSure'");
    target.mUpgradeSureBtn = Utils.castView(view, R.id.upgradeSureBtn, "field 'mUpgradeSureBtn'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    target.upgradeContentTv = Utils.findRequiredViewAsType(source, R.id.upgradeContentTv, "field 'upgradeContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementDialog target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpgradeCancleBtn = null;
    target.mUpgradeSureBtn = null;
    target.upgradeContentTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
