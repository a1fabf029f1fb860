/*
 * Connects a ReceivingActivity to its layout. The constructor finds 22 required views by id and
 * writes them into the activity's fields. It attaches debouncing listeners to six of those views,
 * and all six forward to ReceivingActivity.onClick, whose switch picks the action by view id.
 * unbind clears those 22 fields and the six listeners, and it may be called only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ReceivingActivity_ViewBinding implements Unbinder {
  private ReceivingActivity target;

  /**
   * There is one field per clickable view (rlBack, tvFelvshuoming, tvInput, tvBarankCard,
   * tvSaveImg, tvSaoSao), so unbind can remove each listener later.
   */
  private View rlBackClickView;

  private View tvFelvClickView;

  private View tvInputClickView;

  private View tvBarankClickView;

  private View tvSaveImgClickView;

  private View tvSaoSaoClickView;

  /**
   * Searches from the window's decor view, so setContentView must already have run for the lookups
   * to succeed.
   */
  public ReceivingActivity_ViewBinding(ReceivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingActivity_ViewBinding(final ReceivingActivity target, View source) {
    this.target = target;

    View view;
    // topView is declared as a plain View, so no cast is needed. back is looked up with
    // com.aliyun.svideo.editor.R, while every other id uses the imported cn.quabevo.lmb.R.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.back = Utils.findRequiredViewAsType(source, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    // A view with a click handler is fetched uncast first. The same instance can then be cast into
    // the activity field and also kept in a ClickView field for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing listener ignores a click that arrives before its shared enabled flag is reset
    // on the main thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_felvshuoming, "field 'tvFelvshuoming' and method 'onClick'");
    target.tvFelvshuoming = Utils.castView(view, R.id.tv_felvshuoming, "field 'tvFelvshuoming'", TextView.class);
    tvFelvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and cast in one call; a missing id or a wrong type
    // throws IllegalStateException naming the field.
    target.rlFeilvRight = Utils.findRequiredViewAsType(source, R.id.rl_feilv_right, "field 'rlFeilvRight'", RelativeLayout.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.tvShoufu = Utils.findRequiredViewAsType(source, R.id.tv_shoufu, "field 'tvShoufu'", ImageView.class);
    target.tvYunshanfu = Utils.findRequiredViewAsType(source, R.id.tv_yunshanfu, "field 'tvYunshanfu'", ImageView.class);
    target.tvSao = Utils.findRequiredViewAsType(source, R.id.tv_sao, "field 'tvSao'", ImageView.class);
    target.llFukunType = Utils.findRequiredViewAsType(source, R.id.ll_fukun_type, "field 'llFukunType'", LinearLayout.class);
    target.imgSaommiao = Utils.findRequiredViewAsType(source, R.id.img_saommiao, "field 'imgSaommiao'", ImageView.class);
    target.imgReceiveQrcode = Utils.findRequiredViewAsType(source, R.id.img_receive_qrcode, "field 'imgReceiveQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onClick'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInputMoney = Utils.findRequiredViewAsType(source, R.id.tv_input_money, "field 'tvInputMoney'", TextView.class);
    target.flInputAmount = Utils.findRequiredViewAsType(source, R.id.fl_input_amount, "field 'flInputAmount'", FrameLayout.class);
    target.imgScandown = Utils.findRequiredViewAsType(source, R.id.img_scandown, "field 'imgScandown'", ImageView.class);
    target.rlScandown = Utils.findRequiredViewAsType(source, R.id.rl_scandown, "field 'rlScandown'", RelativeLayout.class);
    // The bank card label is made clickable here even though its text is filled in later by the
    // account-info response.
    view = Utils.findRequiredView(source, R.id.tv_barank_card, "field 'tvBarankCard' and method 'onClick'");
    target.tvBarankCard = Utils.castView(view, R.id.tv_barank_card, "field 'tvBarankCard'", TextView.class);
    tvBarankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onClick'");
    target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
    tvSaveImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sao_sao, "field 'tvSaoSao' and method 'onClick'");
    target.tvSaoSao = Utils.castView(view, R.id.tv_sao_sao, "field 'tvSaoSao'", TextView.class);
    tvSaoSaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceivingActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on click views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is gone.
    target.topView = null;
    target.back = null;
    target.rlBack = null;
    target.tvFelvshuoming = null;
    target.rlFeilvRight = null;
    target.llToolbar = null;
    target.tvShoufu = null;
    target.tvYunshanfu = null;
    target.tvSao = null;
    target.llFukunType = null;
    target.imgSaommiao = null;
    target.imgReceiveQrcode = null;
    target.tvInput = null;
    target.tvInputMoney = null;
    target.flInputAmount = null;
    target.imgScandown = null;
    target.rlScandown = null;
    target.tvBarankCard = null;
    target.rl1 = null;
    target.tvSaveImg = null;
    target.tvSaoSao = null;
    target.ll = null;

    // Removing the listeners breaks each anonymous listener's reference to the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvFelvClickView.setOnClickListener(null);
    tvFelvClickView = null;
    tvInputClickView.setOnClickListener(null);
    tvInputClickView = null;
    tvBarankClickView.setOnClickListener(null);
    tvBarankClickView = null;
    tvSaveImgClickView.setOnClickListener(null);
    tvSaveImgClickView = null;
    tvSaoSaoClickView.setOnClickListener(null);
    tvSaoSaoClickView = null;
  }
}
