/*
 * Binds ShopCertProofActivity's license title and image views by looking them up in a root view,
 * which is the activity's decor view when the one-argument constructor is used. unbind nulls both
 * fields and drops the target, so a second unbind call throws IllegalStateException.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopCertProofActivity_ViewBinding implements Unbinder {
  private ShopCertProofActivity target;

  public ShopCertProofActivity_ViewBinding(ShopCertProofActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCertProofActivity_ViewBinding(ShopCertProofActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so both views must exist in activity_shop_cert_proof.
    target.tvBusinessLicenseTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_license_title, "field 'tvBusinessLicenseTitle'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCertProofActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusinessLicenseTitle = null;
    target.ivBusinessLicense = null;
  }
}
