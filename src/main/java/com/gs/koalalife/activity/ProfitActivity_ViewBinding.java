/*
 * Fills ProfitActivity's annotated view fields from a root view and wires the back row's click to
 * the activity's back method. Every lookup is required, so a missing id or a view of another class
 * throws while the binding is built. Only the back row gets a listener; it is kept in
 * view2131298810 so unbind can detach it. unbind nulls the fields and listener and throws if
 * called a second time.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;

public class ProfitActivity_ViewBinding implements Unbinder {
  private ProfitActivity target;

  private View view2131298810;

  public ProfitActivity_ViewBinding(ProfitActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
    this.target = target;

    View view;
    // One assignment per @BindView field in ProfitActivity, with the same ids and view classes.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_team_perform, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.wallet, "field 'tvWallet'", TextView.class);
    target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tvProfitAmount'", TextView.class);
    target.tvSubprofitAmount = Utils.findRequiredViewAsType(source, R.id.tv_subprofit_amount, "field 'tvSubprofitAmount'", TextView.class);
    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.tv_coin_amount, "field 'tvCoinAmount'", TextView.class);
    target.tvMoneymakeAmount = Utils.findRequiredViewAsType(source, R.id.tv_moneymake_amount, "field 'tvMoneymakeAmount'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvWithdrawableCashAmount = Utils.findRequiredViewAsType(source, R.id.withdrawable_cash_amount, "field 'tvWithdrawableCashAmount'", TextView.class);
    target.tvCashWithdrawableAmount = Utils.findRequiredViewAsType(source, R.id.cash_withdrawable_amount, "field 'tvCashWithdrawableAmount'", TextView.class);
    target.tvWithdrawableCashTitle = Utils.findRequiredViewAsType(source, R.id.withdrawable_cash_title, "field 'tvWithdrawableCashTitle'", TextView.class);
    target.tvCashWithdrawableTitle = Utils.findRequiredViewAsType(source, R.id.cash_withdrawable, "field 'tvCashWithdrawableTitle'", TextView.class);
    target.line_djs = Utils.findRequiredViewAsType(source, R.id.line_djs, "field 'line_djs'", LinearLayout.class);
    // The back row has no field in the activity; it is looked up only to attach the click, hence
    // the description naming just the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view2131298810 = view;
    // ButterKnife's debouncing listener drops further clicks until a task posted on the view
    // re-enables them, so a double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitActivity target = this.target;
    // Clearing target first makes any later call fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;
    target.tvWallet = null;
    target.tvProfitAmount = null;
    target.tvSubprofitAmount = null;
    target.tvCoinAmount = null;
    target.tvMoneymakeAmount = null;
    target.tvAccountBalance = null;
    target.tvWithdrawableCashAmount = null;
    target.tvCashWithdrawableAmount = null;
    target.tvWithdrawableCashTitle = null;
    target.tvCashWithdrawableTitle = null;
    target.line_djs = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    view2131298810.setOnClickListener(null);
    view2131298810 = null;
  }
}
