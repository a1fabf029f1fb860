/*
 * Wires TeamAgentMerchantManageActivity's back button and its two merchant rows to the matching
 * click methods. It sets no fields on the target, so unbind only clears target and removes the
 * three listeners.
 */
package com.gs.koalalife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class TeamAgentMerchantManageActivity_ViewBinding implements Unbinder {
  private TeamAgentMerchantManageActivity target;

  private View backView;

  private View merchantBindView;

  private View merchantUnmanageView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set or the required
   * lookups fail.
   */
  public TeamAgentMerchantManageActivity_ViewBinding(TeamAgentMerchantManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamAgentMerchantManageActivity_ViewBinding(final TeamAgentMerchantManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. Each view found is kept in a
    // field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Debounced so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_merchant_bind, "method 'merchantBind'");
    merchantBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantBind();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rl_merchant_unmanage, "method 'merchantUnmanage'");
    merchantUnmanageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantUnmanage();
      }
    });
  }

  @Override
  public void unbind() {
    // The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    merchantBindView.setOnClickListener(null);
    merchantBindView = null;
    merchantUnmanageView.setOnClickListener(null);
    merchantUnmanageView = null;
  }
}
