/*
 * Connects CashierFragment to its inflated layout. The constructor looks up each required view
 * under source and stores it in the fragment's field. For each clickable view it also keeps its
 * own reference and installs a debouncing listener that forwards to target.onClick. unbind()
 * reverses this: it nulls the fragment's fields, then detaches every listener through the
 * references it kept, and drops them. The constructor needs an inflated view that holds every
 * listed id. unbind() may run only once after it, and the fragment's bound fields are null from
 * then on.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.gs.koalalife.widget.UpView;

/**
 * Binds CashierFragment's views and click handlers from its layout; unbind() clears them.
 */
public class CashierFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind() nulls it, and unbind() reads
   * null as the sign that bindings are already gone.
   */
  private CashierFragment target;

  /**
   * Views that carry a click handler are held here as well as in the fragment. unbind() nulls the
   * fragment's fields before it removes listeners, so it needs its own handle on each of these
   * views.
   */
  private View tvShoufuView;

  private View tvHuabeiView;

  private View tvSaoSaoView;

  private View llShopinfoView;

  private View llCashdeviceView;

  private View llClearanceView;

  private View rlShoukuanView;

  private View rlUpgradeInfoView;

  private View rlBroadcastMsgView;

  /**
   * Holds the tv_shoukuan_code view. That view has a click handler but no fragment field, so this
   * is the only reference unbind() has for detaching its listener.
   */
  private View view7f090f47;

  /**
   * Every lookup here is required. Utils.findRequiredView throws an IllegalStateException when an
   * id is absent from source, and castView and findRequiredViewAsType throw when the view has
   * another class. A layout that drops or retypes one of these ids therefore fails at bind time
   * rather than at first use.
   */
  public CashierFragment_ViewBinding(final CashierFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds that exception's message. The id and the class argument
    // decide what gets bound.
    view = Utils.findRequiredView(source, R.id.tv_shoufu, "field 'tvShoufu' and method 'onClick'");
    target.tvShoufu = Utils.castView(view, R.id.tv_shoufu, "field 'tvShoufu'", TextView.class);
    tvShoufuView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until it re-enables
    // on the next main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same target.onClick and passes itself, so the
        // fragment tells the sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDailyDeal = Utils.findRequiredViewAsType(source, R.id.tv_daily_deal, "field 'tvDailyDeal'", TextView.class);
    target.tvDailyDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_daily_deal_amount, "field 'tvDailyDealAmount'", TextView.class);
    target.tvMonthDeal = Utils.findRequiredViewAsType(source, R.id.tv_month_deal, "field 'tvMonthDeal'", TextView.class);
    target.smallShopUpview = Utils.findRequiredViewAsType(source, R.id.small_shop_upview, "field 'smallShopUpview'", UpView.class);
    target.tvNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tvNoticeInfo'", TextView.class);
    target.tvNoticeDate = Utils.findRequiredViewAsType(source, R.id.tv_notice_date, "field 'tvNoticeDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_huabei, "field 'tvHuabei' and method 'onClick'");
    target.tvHuabei = Utils.castView(view, R.id.tv_huabei, "field 'tvHuabei'", TextView.class);
    tvHuabeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sao_sao, "field 'tvSaoSao' and method 'onClick'");
    target.tvSaoSao = Utils.castView(view, R.id.tv_sao_sao, "field 'tvSaoSao'", TextView.class);
    tvSaoSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivShopinfo = Utils.findRequiredViewAsType(source, R.id.iv_shopinfo, "field 'ivShopinfo'", ImageView.class);
    target.tvShopinfoName = Utils.findRequiredViewAsType(source, R.id.tv_shopinfo_name, "field 'tvShopinfoName'", TextView.class);
    target.tvShopinfoValue = Utils.findRequiredViewAsType(source, R.id.tv_shopinfo_value, "field 'tvShopinfoValue'", TextView.class);
    target.rlShopinfo = Utils.findRequiredViewAsType(source, R.id.rl_shopinfo, "field 'rlShopinfo'", RelativeLayout.class);
    target.ivCashdevice = Utils.findRequiredViewAsType(source, R.id.iv_cashdevice, "field 'ivCashdevice'", ImageView.class);
    target.tvCashdevice = Utils.findRequiredViewAsType(source, R.id.tv_cashdevice, "field 'tvCashdevice'", TextView.class);
    target.tvCashdeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_cashdevice_info, "field 'tvCashdeviceInfo'", TextView.class);
    target.rlCashdevice = Utils.findRequiredViewAsType(source, R.id.rl_cashdevice, "field 'rlCashdevice'", RelativeLayout.class);
    target.ivClearance = Utils.findRequiredViewAsType(source, R.id.iv_clearance, "field 'ivClearance'", ImageView.class);
    target.tvClearanceName = Utils.findRequiredViewAsType(source, R.id.tv_clearance_name, "field 'tvClearanceName'", TextView.class);
    target.tvClearanceValue = Utils.findRequiredViewAsType(source, R.id.tv_clearance_value, "field 'tvClearanceValue'", TextView.class);
    target.rlClearance = Utils.findRequiredViewAsType(source, R.id.rl_clearance, "field 'rlClearance'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shopinfo, "field 'llShopinfo' and method 'onClick'");
    target.llShopinfo = Utils.castView(view, R.id.ll_shopinfo, "field 'llShopinfo'", LinearLayout.class);
    llShopinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cashdevice, "field 'llCashdevice' and method 'onClick'");
    target.llCashdevice = Utils.castView(view, R.id.ll_cashdevice, "field 'llCashdevice'", LinearLayout.class);
    llCashdeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearance, "field 'llClearance' and method 'onClick'");
    target.llClearance = Utils.castView(view, R.id.ll_clearance, "field 'llClearance'", LinearLayout.class);
    llClearanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreService = Utils.findRequiredViewAsType(source, R.id.tv_store_service, "field 'tvStoreService'", TextView.class);
    target.llDailyDeal = Utils.findRequiredViewAsType(source, R.id.ll_daily_deal, "field 'llDailyDeal'", LinearLayout.class);
    target.llFukunType = Utils.findRequiredViewAsType(source, R.id.ll_fukun_type, "field 'llFukunType'", LinearLayout.class);
    target.tvConsultant = Utils.findRequiredViewAsType(source, R.id.tv_consultant, "field 'tvConsultant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shoukuan, "field 'rlShoukuan' and method 'onClick'");
    target.rlShoukuan = Utils.castView(view, R.id.rl_shoukuan, "field 'rlShoukuan'", RelativeLayout.class);
    rlShoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDealStatis = Utils.findRequiredViewAsType(source, R.id.rl_deal_statis, "field 'rlDealStatis'", RelativeLayout.class);
    target.rlCashNotice = Utils.findRequiredViewAsType(source, R.id.rl_cash_notice, "field 'rlCashNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_upgrade_info, "field 'rlUpgradeInfo' and method 'onClick'");
    target.rlUpgradeInfo = Utils.castView(view, R.id.rl_upgrade_info, "field 'rlUpgradeInfo'", RelativeLayout.class);
    rlUpgradeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_broadcast_msg, "field 'rlBroadcastMsg' and method 'onClick'");
    target.rlBroadcastMsg = Utils.castView(view, R.id.rl_broadcast_msg, "field 'rlBroadcastMsg'", RelativeLayout.class);
    rlBroadcastMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVoiceBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_voice_broadcast, "field 'tvVoiceBroadcast'", TextView.class);
    // Only a listener is bound for this id. The view is not stored in the fragment, so the
    // fragment cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.tv_shoukuan_code, "method 'onClick'");
    view7f090f47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local so this.target can be cleared straight away, and the rest
    // of the method works on the copy.
    CashierFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's hold on the view tree, so the views can be
    // collected while the fragment object itself lives on.
    target.tvShoufu = null;
    target.tv1 = null;
    target.toolbar = null;
    target.tvDailyDeal = null;
    target.tvDailyDealAmount = null;
    target.tvMonthDeal = null;
    target.smallShopUpview = null;
    target.tvNoticeInfo = null;
    target.tvNoticeDate = null;
    target.tvHuabei = null;
    target.tvSaoSao = null;
    target.rlToolbar = null;
    target.ivShopinfo = null;
    target.tvShopinfoName = null;
    target.tvShopinfoValue = null;
    target.rlShopinfo = null;
    target.ivCashdevice = null;
    target.tvCashdevice = null;
    target.tvCashdeviceInfo = null;
    target.rlCashdevice = null;
    target.ivClearance = null;
    target.tvClearanceName = null;
    target.tvClearanceValue = null;
    target.rlClearance = null;
    target.llShopinfo = null;
    target.llCashdevice = null;
    target.llClearance = null;
    target.tvStoreService = null;
    target.llDailyDeal = null;
    target.llFukunType = null;
    target.tvConsultant = null;
    target.rlShoukuan = null;
    target.rlDealStatis = null;
    target.rlCashNotice = null;
    target.rlUpgradeInfo = null;
    target.rlBroadcastMsg = null;
    target.tvVoiceBroadcast = null;

    // Listeners are removed through the views this binding kept, because the fragment's fields
    // were just nulled. Each listener captured the fragment, so detaching it also breaks the link
    // from view back to fragment before the reference is dropped.
    tvShoufuView.setOnClickListener(null);
    tvShoufuView = null;
    tvHuabeiView.setOnClickListener(null);
    tvHuabeiView = null;
    tvSaoSaoView.setOnClickListener(null);
    tvSaoSaoView = null;
    llShopinfoView.setOnClickListener(null);
    llShopinfoView = null;
    llCashdeviceView.setOnClickListener(null);
    llCashdeviceView = null;
    llClearanceView.setOnClickListener(null);
    llClearanceView = null;
    rlShoukuanView.setOnClickListener(null);
    rlShoukuanView = null;
    rlUpgradeInfoView.setOnClickListener(null);
    rlUpgradeInfoView = null;
    rlBroadcastMsgView.setOnClickListener(null);
    rlBroadcastMsgView = null;
    view7f090f47.setOnClickListener(null);
    view7f090f47 = null;
  }
}
