/*
 * Wires ShopCouponEditActivity's views and click handlers. The constructor looks up each bound id
 * in the given root, which is the activity's decor view by default, and casts it to the field's
 * type. For the four clickable views it keeps a reference and installs a DebouncingOnClickListener
 * that forwards to onClick or confirm. unbind may run only once: it nulls every field on the
 * activity, removes the four listeners and drops the held views, and a second call throws
 * IllegalStateException.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShopCouponEditActivity_ViewBinding implements Unbinder {
  private ShopCouponEditActivity target;

  /**
   * Each clickable view is kept in a field like this one so unbind can detach its listener without
   * going through the activity's fields.
   */
  private View view7f090e2e;

  private View view7f0903f2;

  private View view7f090145;

  private View view7f0901cf;

  public ShopCouponEditActivity_ViewBinding(ShopCouponEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCouponEditActivity_ViewBinding(final ShopCouponEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; castView then throws if the
    // view is not the field's type.
    view = Utils.findRequiredView(source, R.id.tv_coupon_release_period, "field 'tvCouponReleasePeriod' and method 'onClick'");
    target.tvCouponReleasePeriod = Utils.castView(view, R.id.tv_coupon_release_period, "field 'tvCouponReleasePeriod'", TextView.class);
    view7f090e2e = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been dispatched, so a quick double tap does not open the period dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.etMrxl = Utils.findRequiredViewAsType(source, R.id.et_mrxl, "field 'etMrxl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_hydj, "field 'etHydj' and method 'onClick'");
    target.etHydj = Utils.castView(view, R.id.et_hydj, "field 'etHydj'", TextView.class);
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etZszs = Utils.findRequiredViewAsType(source, R.id.et_zszs, "field 'etZszs'", EditText.class);
    // back resolves through com.aliyun.svideo.editor.R, the same R class as the activity's
    // @BindView(R.id.back). The other ids use cn.quabevo.lmb.R.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCouponFull = Utils.findRequiredViewAsType(source, R.id.et_coupon_full, "field 'etCouponFull'", EditText.class);
    target.etCouponReduce = Utils.findRequiredViewAsType(source, R.id.et_coupon_reduce, "field 'etCouponReduce'", EditText.class);
    target.etCouponValidDuration = Utils.findRequiredViewAsType(source, R.id.et_coupon_valid_duration, "field 'etCouponValidDuration'", EditText.class);
    target.etCouponReleaseNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_release_num, "field 'etCouponReleaseNum'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_edit_title, "field 'tvTitle'", TextView.class);
    target.tvCouponRule = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule, "field 'tvCouponRule'", TextView.class);
    // The confirm button forwards to confirm() instead of onClick, whose switch has no case for
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_confirm_create_coupon, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm_create_coupon, "field 'btnConfirm'", Button.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCouponEditActivity target = this.target;
    // Clearing target first makes any later unbind call fail immediately instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponReleasePeriod = null;
    target.etMrxl = null;
    target.etHydj = null;
    target.etZszs = null;
    target.back = null;
    target.etCouponFull = null;
    target.etCouponReduce = null;
    target.etCouponValidDuration = null;
    target.etCouponReleaseNum = null;
    target.tvTitle = null;
    target.tvCouponRule = null;
    target.btnConfirm = null;

    // Listeners are removed through the held views because the activity's view fields were already
    // nulled above.
    view7f090e2e.setOnClickListener(null);
    view7f090e2e = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
  }
}
