/*
 * Binds BankcardManageActivity's view fields by ID from a root view and routes clicks on the back
 * and change-card views to its onClick. unbind nulls every bound field and detaches both
 * listeners. The two click views are kept in fields only for that detaching step. Bind once, then
 * unbind once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class BankcardManageActivity_ViewBinding implements Unbinder {
  private BankcardManageActivity target;

  /**
   * Back view kept so unbind can remove its click listener.
   */
  private View view2131296581;

  /**
   * Change-card button kept so unbind can remove its click listener.
   */
  private View view2131296717;

  public BankcardManageActivity_ViewBinding(BankcardManageActivity target) {
    // Takes the decor view as the root, which works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public BankcardManageActivity_ViewBinding(final BankcardManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws if the layout lacks the ID, or if the view isn't of the named
    // class, so a layout change shows up at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivBankcardManage = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.iv_bankcard_manage, "field 'ivBankcardManage'", ImageView.class);
    target.tvBankcardName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_bankcard_name, "field 'tvBankcardName'", TextView.class);
    target.tvStorageCard = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_storage_card, "field 'tvStorageCard'", TextView.class);
    target.tvBankcardNumber = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_bankcard_number, "field 'tvBankcardNumber'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn_change_card, "field 'btnChangeCard' and method 'onClick'");
    target.btnChangeCard = Utils.castView(view, cn.quabevo.lmb.R.id.btn_change_card, "field 'btnChangeCard'", Button.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankcardManageActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.ivBankcardManage = null;
    target.tvBankcardName = null;
    target.tvStorageCard = null;
    target.tvBankcardNumber = null;
    target.btnChangeCard = null;

    // Removing the listeners breaks the chain from the views back to the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
