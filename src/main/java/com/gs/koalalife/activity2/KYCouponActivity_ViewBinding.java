/*
 * Binds KYCouponActivity's title, back button and list into the activity's fields. A tap on back
 * reaches the activity's no-argument onClick. unbind clears the three fields and the back
 * listener, and it may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Binds KYCouponActivity's views and click handlers from its layout; unbind() clears them.
 */
public class KYCouponActivity_ViewBinding implements Unbinder {
  private KYCouponActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View backView;

  public KYCouponActivity_ViewBinding(KYCouponActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one: if an id is missing from source, construction throws before
   * the activity uses any field.
   */
  public KYCouponActivity_ViewBinding(final KYCouponActivity target, View source) {
    this.target = target;

    View view;
    // The title and list ids come from cn.quabevo.lmb.R, while back uses the imported R class.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, so onClick cannot tell which view fired it; back is
        // the only view routed here.
        target.onClick();
      }
    });
    // The list is bound as a field only; its adapter and layout manager are left to the activity.
    target.localRecylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recylerview, "field 'localRecylerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KYCouponActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which makes a second unbind fail at the guard.
    this.target = null;

    target.titleTv = null;
    target.back = null;
    target.localRecylerview = null;

    // The listener's anonymous class captures the activity, so it is removed to release that
    // reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
