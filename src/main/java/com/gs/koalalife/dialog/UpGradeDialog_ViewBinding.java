/*
 * Binds UpGradeDialog's annotated view fields and click handlers to a created layout, and clears
 * them again in unbind. The constructor looks up each required view by id, casting it where a
 * typed field needs that. It wires the two buttons to cancle and sure through debouncing
 * listeners. It keeps both button views so that unbind can detach their listeners after the target
 * fields are nulled.
 */
package com.gs.koalalife.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.ProgressbarUpgradeView;

public class UpGradeDialog_ViewBinding implements Unbinder {
  private UpGradeDialog target;

  private View cancleBtnView;
  private View sureBtnView;

  public UpGradeDialog_ViewBinding(final UpGradeDialog target, View source) {
    this.target = target;

    target.upgradeParentFl = Utils.findRequiredView(source, R.id.upgradeParentFl, "field 'upgradeParentFl'");
    View view;
    view = Utils.findRequiredView(source, R.id.upgradeCancleBtn, "field 'mUpgradeCancleBtn' and method 'cancle'");
    target.mUpgradeCancleBtn = Utils.castView(view, R.id.upgradeCancleBtn, "field 'mUpgradeCancleBtn'", Button.class);
    cancleBtnView = view;
    // The debouncing listener drops rapid repeat taps before calling the dialog method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.upgradeSureBtn, "field 'mUpgradeSureBtn' and method 'sure'");
    target.mUpgradeSureBtn = Utils.castView(view, R.id.upgradeSureBtn, "field 'mUpgradeSureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    target.upgradeContentTv = Utils.findRequiredViewAsType(source, R.id.upgradeContentTv, "field 'upgradeContentTv'", TextView.class);
    target.upgradeDowndingCl = Utils.findRequiredView(source, R.id.upgradeDowndingCl, "field 'upgradeDowndingCl'");
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progressBarView, "field 'progressBarView'", ProgressbarUpgradeView.class);
  }

  @Override
  public void unbind() {
    UpGradeDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upgradeParentFl = null;
    target.mUpgradeCancleBtn = null;
    target.mUpgradeSureBtn = null;
    target.upgradeContentTv = null;
    target.upgradeDowndingCl = null;
    target.progressBarView = null;

    cancleBtnView.setOnClickListener(null);
    cancleBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
