/*
 * Binds GroupBuyShareActivity's tab layout, view pager and share-money text into the activity's
 * fields. The close icon is not stored in any field; it is only wired to onClickClose. unbind
 * clears the three fields and the close listener.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds GroupBuyShareActivity's views and click handlers from its layout; unbind() clears them.
 */
public class GroupBuyShareActivity_ViewBinding implements Unbinder {
  private GroupBuyShareActivity target;

  /**
   * The close icon has no field on the activity, so this reference is the only one kept, and it is
   * used just to detach the listener on unbind.
   */
  private View ivCloseView;

  public GroupBuyShareActivity_ViewBinding(GroupBuyShareActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyShareActivity_ViewBinding(final GroupBuyShareActivity target, View source) {
    this.target = target;

    View view;
    // The tabs and the pager are bound separately; nothing here links the one to the other.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_team_perform, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mShareMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mShareMoneyTv'", TextView.class);
    // The description names only a method, because this view is needed for its click and not kept
    // as a field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickClose takes no arguments, so every tap on the close icon is handled the same way.
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyShareActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields.
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;
    target.mShareMoneyTv = null;

    // Detaching the listener releases the activity captured by the anonymous class.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
