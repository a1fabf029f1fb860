/*
 * Binds the home page fragment's views from a root view and routes their taps back to the
 * fragment. The constructor looks up each view of the layout under source, stores it in the
 * matching field of the fragment, and gives twelve of them a debounced click listener. Eleven of
 * those listeners forward to the fragment's onClick, and the one on aiTv calls openAi. The views
 * that got a listener are also kept in this object's own fields, so unbind can still reach them
 * after it has nulled the fragment's fields. unbind may run once per binding, and a second call
 * throws.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. After that it is null, and unbind uses that to detect a
   * second call.
   */
  private HomePageFragment target;

  /**
   * Each field ending in Click keeps a view that got a listener, so unbind can detach it.
   * aiTvClick is the only one with no matching field in the fragment.
   */
  private View iconIvClick;

  private View qiehuanClick;

  private View storeInfoTvClick;

  private View profitTvClick;

  private View tixianBtnClick;

  private View fangwenTvClick;

  private View storeTgglClick;

  private View storeXdglClick;

  private View storeDcxtClick;

  private View storeSpdhClick;

  private View storeSytClick;

  private View aiTvClick;

  /**
   * Every lookup here is required. ButterKnife throws on a missing id or a view of the wrong type,
   * and the quoted description names the field or method in the error, so a layout change that
   * drops or retypes an id fails as soon as the fragment binds.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes a listener is found once and then cast. Its
    // description names both uses, so an error points at either one.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onClick'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", RoundedImageView.class);
    iconIvClick = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs a posted reset. Two quick taps therefore reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven views share this one handler, so the fragment must tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    // Views that take no listener use the combined find-and-cast lookup.
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiehuan, "field 'qiehuan' and method 'onClick'");
    target.qiehuan = Utils.castView(view, R.id.qiehuan, "field 'qiehuan'", TextView.class);
    qiehuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bussinessStateTv = Utils.findRequiredViewAsType(source, R.id.bussiness_state_tv, "field 'bussinessStateTv'", TextView.class);
    target.bussinessTimeTv = Utils.findRequiredViewAsType(source, R.id.bussiness_time_tv, "field 'bussinessTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_info_tv, "field 'storeInfoTv' and method 'onClick'");
    target.storeInfoTv = Utils.castView(view, R.id.store_info_tv, "field 'storeInfoTv'", TextView.class);
    storeInfoTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profit_tv, "field 'profitTv' and method 'onClick'");
    target.profitTv = Utils.castView(view, R.id.profit_tv, "field 'profitTv'", TextView.class);
    profitTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tixianTv = Utils.findRequiredViewAsType(source, R.id.tixian_tv, "field 'tixianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_btn, "field 'tixianBtn' and method 'onClick'");
    target.tixianBtn = Utils.castView(view, R.id.tixian_btn, "field 'tixianBtn'", TextView.class);
    tixianBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leijiMoneyTv = Utils.findRequiredViewAsType(source, R.id.leiji_money_tv, "field 'leijiMoneyTv'", TextView.class);
    target.yijingTixianMoneyTv = Utils.findRequiredViewAsType(source, R.id.yijing_tixian_money_tv, "field 'yijingTixianMoneyTv'", TextView.class);
    target.waitJiesuanTv = Utils.findRequiredViewAsType(source, R.id.wait_jiesuan_tv, "field 'waitJiesuanTv'", TextView.class);
    target.tradeMain = Utils.findRequiredViewAsType(source, R.id.trade_main, "field 'tradeMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fangwen_tv, "field 'fangwenTv' and method 'onClick'");
    target.fangwenTv = Utils.castView(view, R.id.fangwen_tv, "field 'fangwenTv'", TextView.class);
    fangwenTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fwTxt = Utils.findRequiredViewAsType(source, R.id.fw_txt, "field 'fwTxt'", TextView.class);
    target.jrfwTex = Utils.findRequiredViewAsType(source, R.id.jrfw_tex, "field 'jrfwTex'", TextView.class);
    target.fxTxt = Utils.findRequiredViewAsType(source, R.id.fx_txt, "field 'fxTxt'", TextView.class);
    target.handleMain = Utils.findRequiredViewAsType(source, R.id.handle_main, "field 'handleMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_tggl, "field 'storeTggl' and method 'onClick'");
    target.storeTggl = Utils.castView(view, R.id.store_tggl, "field 'storeTggl'", TextView.class);
    storeTgglClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_xdgl, "field 'storeXdgl' and method 'onClick'");
    target.storeXdgl = Utils.castView(view, R.id.store_xdgl, "field 'storeXdgl'", TextView.class);
    storeXdglClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_dcxt, "field 'storeDcxt' and method 'onClick'");
    target.storeDcxt = Utils.castView(view, R.id.store_dcxt, "field 'storeDcxt'", TextView.class);
    storeDcxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_spdh, "field 'storeSpdh' and method 'onClick'");
    target.storeSpdh = Utils.castView(view, R.id.store_spdh, "field 'storeSpdh'", TextView.class);
    storeSpdhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_syt, "field 'storeSyt' and method 'onClick'");
    target.storeSyt = Utils.castView(view, R.id.store_syt, "field 'storeSyt'", TextView.class);
    storeSytClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ljLl and viewLine are stored as plain View, so no cast or type check is applied to them.
    target.ljLl = Utils.findRequiredView(source, R.id.ljLl, "field 'ljLl'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // aiTv gets only a listener and no field. Its description names just the method, and openAi
    // takes no argument.
    view = Utils.findRequiredView(source, R.id.aiTv, "method 'openAi'");
    aiTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAi();
      }
    });
  }

  /**
   * Runs the steps in order: take the fragment, mark the binding cleared, null the fragment's view
   * fields, then detach every listener.
   */
  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws here, before anything is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the other steps means a repeated call is caught by the check
    // above, even if a later step fails.
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the views.
    target.iconIv = null;
    target.storeNameTv = null;
    target.qiehuan = null;
    target.bussinessStateTv = null;
    target.bussinessTimeTv = null;
    target.storeInfoTv = null;
    target.header = null;
    target.profitTv = null;
    target.tixianTv = null;
    target.tixianBtn = null;
    target.leijiMoneyTv = null;
    target.yijingTixianMoneyTv = null;
    target.waitJiesuanTv = null;
    target.tradeMain = null;
    target.fangwenTv = null;
    target.fwTxt = null;
    target.jrfwTex = null;
    target.fxTxt = null;
    target.handleMain = null;
    target.storeTggl = null;
    target.storeXdgl = null;
    target.storeDcxt = null;
    target.storeSpdh = null;
    target.storeSyt = null;
    target.ljLl = null;
    target.viewLine = null;
    target.line = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    // Each anonymous listener captured the fragment through the final target parameter. Removing
    // it means the view no longer holds the fragment.
    iconIvClick.setOnClickListener(null);
    iconIvClick = null;
    qiehuanClick.setOnClickListener(null);
    qiehuanClick = null;
    storeInfoTvClick.setOnClickListener(null);
    storeInfoTvClick = null;
    profitTvClick.setOnClickListener(null);
    profitTvClick = null;
    tixianBtnClick.setOnClickListener(null);
    tixianBtnClick = null;
    fangwenTvClick.setOnClickListener(null);
    fangwenTvClick = null;
    storeTgglClick.setOnClickListener(null);
    storeTgglClick = null;
    storeXdglClick.setOnClickListener(null);
    storeXdglClick = null;
    storeDcxtClick.setOnClickListener(null);
    storeDcxtClick = null;
    storeSpdhClick.setOnClickListener(null);
    storeSpdhClick = null;
    storeSytClick.setOnClickListener(null);
    storeSytClick = null;
    aiTvClick.setOnClickListener(null);
    aiTvClick = null;
  }
}
