/*
 * Wires ConstumUrlDialog's upgradeCancleBtn to onCancel through a debouncing listener, and keeps
 * the view so that unbind can detach it. Unlike the activity bindings, it has only the constructor
 * that takes a root view, so the dialog must pass its own.
 */
package cn.quabevo.lmb.third.keepAlive.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds ConstumUrlDialog's views and click handlers from its layout; unbind() clears them.
 */
public class ConstumUrlDialog_ViewBinding implements Unbinder {
  private ConstumUrlDialog target;

  private View upgradeCancleBtnView;

  public ConstumUrlDialog_ViewBinding(final ConstumUrlDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the root has no upgradeCancleBtn.
    view = Utils.findRequiredView(source, R.id.upgradeCancleBtn, "method 'onCancel'");
    upgradeCancleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ConstumUrlDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener holds the dialog, so it is removed along with the view reference.
    upgradeCancleBtnView.setOnClickListener(null);
    upgradeCancleBtnView = null;
  }
}
