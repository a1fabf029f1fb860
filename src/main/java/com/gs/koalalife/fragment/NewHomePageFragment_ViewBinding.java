/*
 * Binds a NewHomePageFragment to its inflated layout. The constructor looks up each required view
 * in source by id, casts it and stores it in the fragment's field. For the clickable views it also
 * attaches a debouncing listener that forwards the click to the fragment. Each clickable view is
 * kept in a field of this class as well, because unbind nulls the fragment's fields first and
 * still needs those views to detach their listeners. The constructor runs once per inflated view,
 * and unbind may run only once after it; a second call throws.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class NewHomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private NewHomePageFragment target;

  /**
   * This field and the twelve like it below hold the same objects as the matching clickable
   * fragment fields, so that unbind can remove their listeners after the fragment fields are gone.
   */
  private View iconIvView;

  private View storeInfoTvView;

  private View profitTvView;

  private View tixianBtnView;

  private View dingdanTvView;

  private View dingdanHexiaoTvView;

  private View hexiaoRecoderTvView;

  private View tuangouManageTvView;

  private View storeManageTvView;

  private View syspView;

  private View shopfgSpglView;

  private View shopfgCcglView;

  private View shopfgFbspView;

  /**
   * source must be the root of the inflated fragment layout. Every id below is required, so a
   * layout lacking one makes the lookup throw, with a message built from the description string.
   * Fields assigned before that point stay set.
   */
  public NewHomePageFragment_ViewBinding(final NewHomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used rather than findRequiredViewAsType because the uncast view is
    // needed for both the listener and iconIvView; castView then checks that it is a
    // RoundedImageView.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onClick'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", RoundedImageView.class);
    iconIvView = view;
    // DebouncingOnClickListener ignores a click that arrives before a runnable it posts to the
    // view has re-enabled clicks, and that enabled flag is shared by all such listeners. So two
    // bound views tapped at once yield a single call. The listener captures the constructor's
    // target, which keeps the fragment reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views shown but not clicked are fetched and cast in one step; they get no listener, so
    // nothing is kept for them here.
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.bussinessStateTv = Utils.findRequiredViewAsType(source, R.id.bussiness_state_tv, "field 'bussinessStateTv'", TextView.class);
    target.bussinessTimeTv = Utils.findRequiredViewAsType(source, R.id.bussiness_time_tv, "field 'bussinessTimeTv'", TextView.class);
    // This view and the ones bound up to store_manage_tv go to onStoreClick. iconIv, sysp and the three
    // shopfg rows go to onClick. The two are separate fragment methods, and each must tell its
    // views apart by view id.
    view = Utils.findRequiredView(source, R.id.store_info_tv, "field 'storeInfoTv' and method 'onStoreClick'");
    target.storeInfoTv = Utils.castView(view, R.id.store_info_tv, "field 'storeInfoTv'", TextView.class);
    storeInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_tv, "field 'profitTv' and method 'onStoreClick'");
    target.profitTv = Utils.castView(view, R.id.profit_tv, "field 'profitTv'", TextView.class);
    profitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    target.tixianTv = Utils.findRequiredViewAsType(source, R.id.tixian_tv, "field 'tixianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_btn, "field 'tixianBtn' and method 'onStoreClick'");
    target.tixianBtn = Utils.castView(view, R.id.tixian_btn, "field 'tixianBtn'", TextView.class);
    tixianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    target.leijiMoneyTv = Utils.findRequiredViewAsType(source, R.id.leiji_money_tv, "field 'leijiMoneyTv'", TextView.class);
    // The *Ly views are cast to LinearLayout, so the layout must declare these ids on a
    // LinearLayout or a subclass, or castView throws.
    target.leijiMainLy = Utils.findRequiredViewAsType(source, R.id.leiji_main_ly, "field 'leijiMainLy'", LinearLayout.class);
    target.yijingTixianMoneyTv = Utils.findRequiredViewAsType(source, R.id.yijing_tixian_money_tv, "field 'yijingTixianMoneyTv'", TextView.class);
    target.yijingTixianMoneyLy = Utils.findRequiredViewAsType(source, R.id.yijing_tixian_money_ly, "field 'yijingTixianMoneyLy'", LinearLayout.class);
    target.waitJiesuanTv = Utils.findRequiredViewAsType(source, R.id.wait_jiesuan_tv, "field 'waitJiesuanTv'", TextView.class);
    target.waitJiesuanLy = Utils.findRequiredViewAsType(source, R.id.wait_jiesuan_ly, "field 'waitJiesuanLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dingdan_tv, "field 'dingdanTv' and method 'onStoreClick'");
    target.dingdanTv = Utils.castView(view, R.id.dingdan_tv, "field 'dingdanTv'", TextView.class);
    dingdanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_hexiao_tv, "field 'dingdanHexiaoTv' and method 'onStoreClick'");
    target.dingdanHexiaoTv = Utils.castView(view, R.id.dingdan_hexiao_tv, "field 'dingdanHexiaoTv'", TextView.class);
    dingdanHexiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hexiao_recoder_tv, "field 'hexiaoRecoderTv' and method 'onStoreClick'");
    target.hexiaoRecoderTv = Utils.castView(view, R.id.hexiao_recoder_tv, "field 'hexiaoRecoderTv'", TextView.class);
    hexiaoRecoderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuangou_manage_tv, "field 'tuangouManageTv' and method 'onStoreClick'");
    target.tuangouManageTv = Utils.castView(view, R.id.tuangou_manage_tv, "field 'tuangouManageTv'", TextView.class);
    tuangouManageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_manage_tv, "field 'storeManageTv' and method 'onStoreClick'");
    target.storeManageTv = Utils.castView(view, R.id.store_manage_tv, "field 'storeManageTv'", TextView.class);
    storeManageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sysp, "field 'sysp' and method 'onClick'");
    target.sysp = Utils.castView(view, R.id.sysp, "field 'sysp'", TextView.class);
    syspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each shopfg row binds a companion number or image view with no listener, then the clickable
    // LinearLayout that does get one.
    target.shopfgSpglNum = Utils.findRequiredViewAsType(source, R.id.shopfg_spgl_num, "field 'shopfgSpglNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_spgl, "field 'shopfgSpgl' and method 'onClick'");
    target.shopfgSpgl = Utils.castView(view, R.id.shopfg_spgl, "field 'shopfgSpgl'", LinearLayout.class);
    shopfgSpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgCcglNum = Utils.findRequiredViewAsType(source, R.id.shopfg_ccgl_num, "field 'shopfgCcglNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_ccgl, "field 'shopfgCcgl' and method 'onClick'");
    target.shopfgCcgl = Utils.castView(view, R.id.shopfg_ccgl, "field 'shopfgCcgl'", LinearLayout.class);
    shopfgCcglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgFbspImg = Utils.findRequiredViewAsType(source, R.id.shopfg_fbsp_img, "field 'shopfgFbspImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shopfg_fbsp, "field 'shopfgFbsp' and method 'onClick'");
    target.shopfgFbsp = Utils.castView(view, R.id.shopfg_fbsp, "field 'shopfgFbsp'", LinearLayout.class);
    shopfgFbspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // qiehuan gets no listener from this binding; any click handling for it has to be set up in
    // the fragment.
    target.qiehuan = Utils.findRequiredViewAsType(source, R.id.qiehuan, "field 'qiehuan'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHomePageFragment target = this.target;
    // Reading this.target and nulling it before anything else makes a second unbind throw instead
    // of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references means these fields must not be used until a new
    // binding is made.
    target.iconIv = null;
    target.storeNameTv = null;
    target.bussinessStateTv = null;
    target.bussinessTimeTv = null;
    target.storeInfoTv = null;
    target.profitTv = null;
    target.tixianTv = null;
    target.tixianBtn = null;
    target.leijiMoneyTv = null;
    target.leijiMainLy = null;
    target.yijingTixianMoneyTv = null;
    target.yijingTixianMoneyLy = null;
    target.waitJiesuanTv = null;
    target.waitJiesuanLy = null;
    target.dingdanTv = null;
    target.dingdanHexiaoTv = null;
    target.hexiaoRecoderTv = null;
    target.tuangouManageTv = null;
    target.storeManageTv = null;
    target.sysp = null;
    target.shopfgSpglNum = null;
    target.shopfgSpgl = null;
    target.shopfgCcglNum = null;
    target.shopfgCcgl = null;
    target.shopfgFbspImg = null;
    target.shopfgFbsp = null;
    target.qiehuan = null;

    // Removing each listener breaks the path from the view to its listener and, through the
    // captured target, to the fragment; each of the thirteen kept views is cleared and then
    // nulled.
    iconIvView.setOnClickListener(null);
    iconIvView = null;
    storeInfoTvView.setOnClickListener(null);
    storeInfoTvView = null;
    profitTvView.setOnClickListener(null);
    profitTvView = null;
    tixianBtnView.setOnClickListener(null);
    tixianBtnView = null;
    dingdanTvView.setOnClickListener(null);
    dingdanTvView = null;
    dingdanHexiaoTvView.setOnClickListener(null);
    dingdanHexiaoTvView = null;
    hexiaoRecoderTvView.setOnClickListener(null);
    hexiaoRecoderTvView = null;
    tuangouManageTvView.setOnClickListener(null);
    tuangouManageTvView = null;
    storeManageTvView.setOnClickListener(null);
    storeManageTvView = null;
    syspView.setOnClickListener(null);
    syspView = null;
    shopfgSpglView.setOnClickListener(null);
    shopfgSpglView = null;
    shopfgCcglView.setOnClickListener(null);
    shopfgCcglView = null;
    shopfgFbspView.setOnClickListener(null);
    shopfgFbspView = null;
  }
}
