/*
 * Connects ProfitDetailFragment's annotated view fields to the views of an inflated layout and
 * later releases them. The constructor looks up each of the 16 fields by its resource id and casts
 * the view to the field's type, throwing if a view is missing or of another type. unbind sets the
 * same fields to null, which is why the fragment's network callbacks test refreshLayout for null
 * before using it.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which marks this binding as used up.
   */
  private ProfitDetailFragment target;

  @UiThread
  public ProfitDetailFragment_ViewBinding(ProfitDetailFragment target, View source) {
    // Keeps the fragment so that unbind can clear the same fields later.
    this.target = target;

    target.tvGroupBuySwitch = Utils.findRequiredViewAsType(source, R.id.group_buy_switch, "field 'tvGroupBuySwitch'", TextView.class);
    target.text2_hd = Utils.findRequiredViewAsType(source, R.id.text2_hd, "field 'text2_hd'", TextView.class);
    target.tvProfitSwitch = Utils.findRequiredViewAsType(source, R.id.tv_profit_switch, "field 'tvProfitSwitch'", TextView.class);
    target.tvProfitName = Utils.findRequiredViewAsType(source, R.id.tv_profit_title, "field 'tvProfitName'", TextView.class);
    target.tvIntegralSwitch = Utils.findRequiredViewAsType(source, R.id.tv_integral_switch, "field 'tvIntegralSwitch'", TextView.class);
    target.tvItemSwitch = Utils.findRequiredViewAsType(source, R.id.tv_item_profit_switch, "field 'tvItemSwitch'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_profit_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewDeal = Utils.findRequiredViewAsType(source, R.id.recylerview_deal_profit, "field 'recyclerViewDeal'", RecyclerView.class);
    target.recyclerViewIntegral = Utils.findRequiredViewAsType(source, R.id.recylerview_integral_profit, "field 'recyclerViewIntegral'", RecyclerView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recylerview_item_profit, "field 'recyclerViewItem'", RecyclerView.class);
    target.recyclerViewGroupBuy = Utils.findRequiredViewAsType(source, R.id.recylerview_group_buy, "field 'recyclerViewGroupBuy'", RecyclerView.class);
    target.recy_hd = Utils.findRequiredViewAsType(source, R.id.recy_hd, "field 'recy_hd'", RecyclerView.class);
    target.rlProfitDate = Utils.findRequiredViewAsType(source, R.id.rl_profit_date, "field 'rlProfitDate'", RelativeLayout.class);
    target.tvPerformShowTime = Utils.findRequiredViewAsType(source, R.id.tv_perform_show_time, "field 'tvPerformShowTime'", TextView.class);
    target.tvPerformSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_perform_select_time, "field 'tvPerformSelectTime'", TextView.class);
    target.rlPerformSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_perform_select_time, "field 'rlPerformSelectTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailFragment target = this.target;
    // A second unbind throws instead of silently clearing a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, so both lists must stay in step with the
    // @BindView fields of the fragment.
    target.tvGroupBuySwitch = null;
    target.text2_hd = null;
    target.tvProfitSwitch = null;
    target.tvProfitName = null;
    target.tvIntegralSwitch = null;
    target.tvItemSwitch = null;
    target.refreshLayout = null;
    target.recyclerViewDeal = null;
    target.recyclerViewIntegral = null;
    target.recyclerViewItem = null;
    target.recyclerViewGroupBuy = null;
    target.recy_hd = null;
    target.rlProfitDate = null;
    target.tvPerformShowTime = null;
    target.tvPerformSelectTime = null;
    target.rlPerformSelectTime = null;
  }
}
