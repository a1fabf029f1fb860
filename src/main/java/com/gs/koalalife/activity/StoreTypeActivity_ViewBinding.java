/*
 * Binds StoreTypeActivity's three type rows and their labels to its fields, and sends taps on the
 * rows to the activity's onClick. The constructors look up each view under the given root and fail
 * if one is missing. unbind later clears the fields and detaches the three listeners.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class StoreTypeActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks that unbind has run. A second unbind call then throws.
   */
  private StoreTypeActivity target;

  /**
   * This and the next two fields hold the clickable rows so that unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View view2131298984;

  private View view2131298905;

  private View view2131298917;

  public StoreTypeActivity_ViewBinding(StoreTypeActivity target) {
    // This constructor searches the whole window through its decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreTypeActivity_ViewBinding(final StoreTypeActivity target, View source) {
    this.target = target;

    View view;
    // Labels are only looked up and type-checked, and they get no listener.
    target.tvXiaowei = Utils.findRequiredViewAsType(source, R.id.tv_xiaowei, "field 'tvXiaowei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiao_wei, "field 'rlXiaoWei' and method 'onClick'");
    target.rlXiaoWei = Utils.castView(view, R.id.rl_xiao_wei, "field 'rlXiaoWei'", RelativeLayout.class);
    view2131298984 = view;
    // All three rows forward to the same onClick, which tells them apart by view id. The
    // debouncing listener drops a repeat tap that comes in too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv2 sits among the rl_person views but is bound only as a text view.
    target.tvPersonShop = Utils.findRequiredViewAsType(source, R.id.tv_person_shop, "field 'tvPersonShop'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onClick'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    view2131298905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qiye, "field 'rlQiye' and method 'onClick'");
    target.rlQiye = Utils.castView(view, R.id.rl_qiye, "field 'rlQiye'", RelativeLayout.class);
    view2131298917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreTypeActivity target = this.target;
    // Throwing here means unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaowei = null;
    target.rlXiaoWei = null;
    target.tvPersonShop = null;
    target.tv2 = null;
    target.rlPerson = null;
    target.tvQiye = null;
    target.rlQiye = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // listeners that capture the activity.
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
    view2131298905.setOnClickListener(null);
    view2131298905 = null;
    view2131298917.setOnClickListener(null);
    view2131298917 = null;
  }
}
