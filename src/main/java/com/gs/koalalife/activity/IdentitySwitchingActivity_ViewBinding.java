/*
 * Connects IdentitySwitchingActivity's three side labels to its fields and sends their clicks to
 * its onClick(View). The constructor must run after the layout is set. Each lookup throws, naming
 * the field, if the view is missing or is not a TextView. The views are kept here as well, so
 * unbind can detach the listeners after nulling the activity's fields.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Binds IdentitySwitchingActivity's views and click handlers from its layout; unbind() clears them.
 */
public class IdentitySwitchingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. The click listeners reach it through the final constructor
   * parameter, not through this field.
   */
  private IdentitySwitchingActivity target;

  private View identityMerchantView;

  private View identityUserView;

  private View identityAgentView;

  public IdentitySwitchingActivity_ViewBinding(IdentitySwitchingActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IdentitySwitchingActivity_ViewBinding(final IdentitySwitchingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView are used instead of one typed lookup, because the same
    // view is needed untyped to attach the listener.
    view = Utils.findRequiredView(source, R.id.identity_merchant, "field 'identityMerchant' and method 'onClick'");
    target.identityMerchant = Utils.castView(view, R.id.identity_merchant, "field 'identityMerchant'", TextView.class);
    identityMerchantView = view;
    // A rapid second tap is ignored, so one double tap cannot start two switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identity_user, "field 'identityUser' and method 'onClick'");
    target.identityUser = Utils.castView(view, R.id.identity_user, "field 'identityUser'", TextView.class);
    identityUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identity_agent, "field 'identityAgent' and method 'onClick'");
    target.identityAgent = Utils.castView(view, R.id.identity_agent, "field 'identityAgent'", TextView.class);
    identityAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Fields are nulled first and listeners removed after, because each listener still holds the
    // activity.
    IdentitySwitchingActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identityMerchant = null;
    target.identityUser = null;
    target.identityAgent = null;

    identityMerchantView.setOnClickListener(null);
    identityMerchantView = null;
    identityUserView.setOnClickListener(null);
    identityUserView = null;
    identityAgentView.setOnClickListener(null);
    identityAgentView = null;
  }
}
