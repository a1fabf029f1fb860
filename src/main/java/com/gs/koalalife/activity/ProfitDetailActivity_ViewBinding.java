/*
 * Binds ProfitDetailActivity's view fields by id from a source view and sends clicks on the back
 * row to back() through a debouncing listener. unbind nulls every field, detaches that listener
 * and can succeed only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  private ProfitDetailActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f0909fa;

  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different class, makes the lookup throw. Any id used by the
    // activity therefore has to be in the layout.
    target.rlProfitDetail = Utils.findRequiredViewAsType(source, R.id.rl_profit_detail, "field 'rlProfitDetail'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qrcode_deal_recylerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_deal_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_profit_detail_title, "field 'tvTitle'", TextView.class);
    target.tvProfitAmountName = Utils.findRequiredViewAsType(source, R.id.tv_deal_profit_amount_name, "field 'tvProfitAmountName'", TextView.class);
    target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_profit_amount, "field 'tvProfitAmount'", TextView.class);
    target.rlOrderSearch = Utils.findRequiredViewAsType(source, R.id.rl_order_search, "field 'rlOrderSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view7f0909fa = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's async callbacks must null-check refreshLayout
    // and rlProfitDetail before using them.
    target.rlProfitDetail = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearchInput = null;
    target.tvSearch = null;
    target.tvTitle = null;
    target.tvProfitAmountName = null;
    target.tvProfitAmount = null;
    target.rlOrderSearch = null;

    view7f0909fa.setOnClickListener(null);
    view7f0909fa = null;
  }
}
