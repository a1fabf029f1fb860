/*
 * Binds TalentActivity's eight view fields from a source view and wires two clicks: the upgrade
 * button calls onKaiTongDaRen, and img_finish, which has no field, calls onLeftImgFinish. unbind
 * clears the fields, detaches both listeners and throws if called again.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TalentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call fails on that.
   */
  private TalentActivity target;

  private View view7f0906aa;

  private View view7f090582;

  public TalentActivity_ViewBinding(TalentActivity target) {
    // Using the decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TalentActivity_ViewBinding(final TalentActivity target, View source) {
    this.target = target;

    View view;
    // mToolBar is a plain View, so no cast is needed here.
    target.mToolBar = Utils.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconIv'", CircleImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameTv'", TextView.class);
    target.mUserGradeTv = Utils.findRequiredViewAsType(source, R.id.daren_grade, "field 'mUserGradeTv'", TextView.class);
    target.mPageV = Utils.findRequiredViewAsType(source, R.id.pageV, "field 'mPageV'", ViewPager.class);
    target.mDaRenIv = Utils.findRequiredViewAsType(source, R.id.daren_content, "field 'mDaRenIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kaitong_btn, "field 'mKaiTongBtn' and method 'onKaiTongDaRen'");
    target.mKaiTongBtn = Utils.castView(view, R.id.kaitong_btn, "field 'mKaiTongBtn'", TextView.class);
    view7f0906aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKaiTongDaRen();
      }
    });
    target.mVipContent = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'mVipContent'", TextView.class);
    // img_finish is looked up only to attach the listener; the view is kept just so unbind can
    // remove it.
    view = Utils.findRequiredView(source, R.id.img_finish, "method 'onLeftImgFinish'");
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftImgFinish();
      }
    });
  }

  @Override
  public void unbind() {
    TalentActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIconIv = null;
    target.mUserNameTv = null;
    target.mUserGradeTv = null;
    target.mPageV = null;
    target.mDaRenIv = null;
    target.mKaiTongBtn = null;
    target.mVipContent = null;

    // Listeners are removed so the views no longer call into the activity.
    view7f0906aa.setOnClickListener(null);
    view7f0906aa = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
  }
}
