/*
 * Binds GroupOrderDetailActivity's views and its right_icon click through Butterknife. The
 * constructor finds each required view by id under the root and stores it in the matching activity
 * field. It also routes right_icon clicks to the activity's onClick. unbind clears all of those
 * fields and the listener.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class GroupOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it so that a repeated unbind throws.
   */
  private GroupOrderDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from right_icon.
   */
  private View view7f0909ea;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs.
   */
  public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupOrderDetailActivity_ViewBinding(final GroupOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mGroupIconIv = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'mGroupIconIv'", RoundedImageView.class);
    target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupNameTv'", TextView.class);
    target.mGroupTotalTv = Utils.findRequiredViewAsType(source, R.id.group_total, "field 'mGroupTotalTv'", TextView.class);
    target.mGroupFenTv = Utils.findRequiredViewAsType(source, R.id.group_fen, "field 'mGroupFenTv'", TextView.class);
    target.mGroupMoneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'mGroupMoneyTv'", TextView.class);
    target.mGroupDetailLy = Utils.findRequiredViewAsType(source, R.id.group_detail, "field 'mGroupDetailLy'", LinearLayout.class);
    target.mExpireTimeTv = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'mExpireTimeTv'", TextView.class);
    target.mUseTimeTv = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'mUseTimeTv'", TextView.class);
    target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.limit, "field 'mLimitTv'", TextView.class);
    target.mGroupRemarkTv = Utils.findRequiredViewAsType(source, R.id.group_remark, "field 'mGroupRemarkTv'", WebView.class);
    target.mOrderInfoLy = Utils.findRequiredViewAsType(source, R.id.order_info_main, "field 'mOrderInfoLy'", LinearLayout.class);
    // right_icon gets no field, only a debounced listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onClick'");
    view7f0909ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupOrderDetailActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mGroupIconIv = null;
    target.mGroupNameTv = null;
    target.mGroupTotalTv = null;
    target.mGroupFenTv = null;
    target.mGroupMoneyTv = null;
    target.mGroupDetailLy = null;
    target.mExpireTimeTv = null;
    target.mUseTimeTv = null;
    target.mLimitTv = null;
    target.mGroupRemarkTv = null;
    target.mOrderInfoLy = null;

    // Detaching the listener drops the view's reference back to the activity.
    view7f0909ea.setOnClickListener(null);
    view7f0909ea = null;
  }
}
