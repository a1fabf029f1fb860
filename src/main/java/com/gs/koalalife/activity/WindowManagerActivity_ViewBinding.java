/*
 * Binds the views of the activity's layout into its fields and wires click handlers to its
 * methods, then undoes both in unbind. The constructor looks up each view by id under a root view
 * and casts it to the field's type. For six clickable views it also attaches a debouncing listener
 * that calls back into the activity, and keeps the view in a private field. unbind clears the
 * activity's view fields and detaches those six listeners, and it may run only once per binding.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class WindowManagerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private WindowManagerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields below
   * serve the same purpose for their own views.
   */
  private View videoPicView;

  private View tvHYLabelView;

  private View rlAddAdsView;

  private View doubiChargeView;

  private View btnPostView;

  private View backView;

  /**
   * With no explicit root, the window's decor view is searched, so every id must sit somewhere in
   * the activity's view hierarchy.
   */
  public WindowManagerActivity_ViewBinding(WindowManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WindowManagerActivity_ViewBinding(final WindowManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method and appears only in that error message.
    view = Utils.findRequiredView(source, R.id.img_fengmian, "field 'videoPic' and method 'btnFengmian'");
    target.videoPic = Utils.castView(view, R.id.img_fengmian, "field 'videoPic'", RoundedImageView.class);
    videoPicView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap runs btnFengmian once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFengmian();
      }
    });
    // Views with no click method are found and cast in one call and need no listener cleanup in
    // unbind.
    target.editVideoTitle = Utils.findRequiredViewAsType(source, R.id.edit_video_titile, "field 'editVideoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_set_label, "field 'tvHYLabel' and method 'setLabel'");
    target.tvHYLabel = Utils.castView(view, R.id.tv_set_label, "field 'tvHYLabel'", TextView.class);
    tvHYLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLabel();
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_ads, "field 'rlAddAds' and method 'addAds'");
    target.rlAddAds = Utils.castView(view, R.id.rl_add_ads, "field 'rlAddAds'", RelativeLayout.class);
    rlAddAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // addAds is the only handler here that receives the clicked view.
        target.addAds(p0);
      }
    });
    target.tvAddAds = Utils.findRequiredViewAsType(source, R.id.tv_add_ads, "field 'tvAddAds'", TextView.class);
    target.llAdsCasename = Utils.findRequiredViewAsType(source, R.id.ll_ads_casename, "field 'llAdsCasename'", LinearLayout.class);
    target.tvAddAdsCasename = Utils.findRequiredViewAsType(source, R.id.tv_ads_casename, "field 'tvAddAdsCasename'", TextView.class);
    target.tvAddAdsShowcasename = Utils.findRequiredViewAsType(source, R.id.tv_ads_showcasename, "field 'tvAddAdsShowcasename'", TextView.class);
    target.tvAddAdsName = Utils.findRequiredViewAsType(source, R.id.tv_add_ads_name, "field 'tvAddAdsName'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonYes = Utils.findRequiredViewAsType(source, R.id.raidobutton_yes, "field 'radioButtonYes'", RadioButton.class);
    target.radioButtonNo = Utils.findRequiredViewAsType(source, R.id.raidobutton_no, "field 'radioButtonNo'", RadioButton.class);
    target.radioGroupAds = Utils.findRequiredViewAsType(source, R.id.radio_group_ads, "field 'radioGroupAds'", RadioGroup.class);
    target.radioButtonAdsYes = Utils.findRequiredViewAsType(source, R.id.radio_group_ads_yes, "field 'radioButtonAdsYes'", RadioButton.class);
    target.radioButtonAdsNo = Utils.findRequiredViewAsType(source, R.id.radio_group_ads_no, "field 'radioButtonAdsNo'", RadioButton.class);
    target.radio_group_sptj = Utils.findRequiredViewAsType(source, R.id.radio_group_sptj, "field 'radio_group_sptj'", RadioGroup.class);
    target.radio_group_sptj_yes = Utils.findRequiredViewAsType(source, R.id.radio_group_sptj_yes, "field 'radio_group_sptj_yes'", RadioButton.class);
    target.radio_group_sptj_no = Utils.findRequiredViewAsType(source, R.id.radio_group_sptj_no, "field 'radio_group_sptj_no'", RadioButton.class);
    target.llTgDoubi = Utils.findRequiredViewAsType(source, R.id.ll_tg_doubi, "field 'llTgDoubi'", LinearLayout.class);
    target.editDoubi = Utils.findRequiredViewAsType(source, R.id.edit_doubi, "field 'editDoubi'", EditText.class);
    target.editDoubiCount = Utils.findRequiredViewAsType(source, R.id.edit_doubi_zongshu, "field 'editDoubiCount'", EditText.class);
    target.tvDouBiCoin = Utils.findRequiredViewAsType(source, R.id.doubi_yue, "field 'tvDouBiCoin'", TextView.class);
    target.tvPointExchange = Utils.findRequiredViewAsType(source, R.id.tv_point_exchange, "field 'tvPointExchange'", TextView.class);
    target.tvPromoteFee = Utils.findRequiredViewAsType(source, R.id.tv_promote_fee, "field 'tvPromoteFee'", TextView.class);
    // Bound for its click only: the activity has no field for this view, so unbind clears no field
    // for it on the target.
    view = Utils.findRequiredView(source, R.id.doubi_charge, "method 'btnCharge'");
    doubiChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'pubVideo'");
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pubVideo();
      }
    });
    // This id comes from the editor module's resource class rather than the app's, so the layout
    // must contain that module's back id or the lookup throws.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field and nulling it first makes a repeated unbind throw instead of clearing the
    // fields twice.
    WindowManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including those with no listener.
    target.videoPic = null;
    target.editVideoTitle = null;
    target.tvHYLabel = null;
    target.tvLabel = null;
    target.rlAddAds = null;
    target.tvAddAds = null;
    target.llAdsCasename = null;
    target.tvAddAdsCasename = null;
    target.tvAddAdsShowcasename = null;
    target.tvAddAdsName = null;
    target.radioGroup = null;
    target.radioButtonYes = null;
    target.radioButtonNo = null;
    target.radioGroupAds = null;
    target.radioButtonAdsYes = null;
    target.radioButtonAdsNo = null;
    target.radio_group_sptj = null;
    target.radio_group_sptj_yes = null;
    target.radio_group_sptj_no = null;
    target.llTgDoubi = null;
    target.editDoubi = null;
    target.editDoubiCount = null;
    target.tvDouBiCoin = null;
    target.tvPointExchange = null;
    target.tvPromoteFee = null;

    // Each anonymous listener captures the activity, so removing it cuts the link from the view
    // back to the activity; this relies on the constructor having completed, because these fields
    // are dereferenced directly.
    videoPicView.setOnClickListener(null);
    videoPicView = null;
    tvHYLabelView.setOnClickListener(null);
    tvHYLabelView = null;
    rlAddAdsView.setOnClickListener(null);
    rlAddAdsView = null;
    doubiChargeView.setOnClickListener(null);
    doubiChargeView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
