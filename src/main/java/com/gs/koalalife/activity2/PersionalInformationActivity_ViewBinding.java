/*
 * Connects the views of the personal information layout to the activity's fields and sends clicks
 * on five of them to the activity's onClick. The one-argument constructor looks views up in the
 * window's decor view, and the other looks them up in the given root. A missing id or a view of
 * the wrong type makes the Utils lookups throw. unbind clears fields and listeners, and it may run
 * only once per binding.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersionalInformationActivity_ViewBinding implements Unbinder {
  private PersionalInformationActivity target;

  /**
   * These five views are kept so that unbind can remove the click listeners set on them.
   */
  private View backView;
  private View smallShopLogoAvatarView;
  private View tvShopNameView;
  private View hqhmView;
  private View saveView;

  public PersionalInformationActivity_ViewBinding(PersionalInformationActivity target) {
    // Looks views up in the decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersionalInformationActivity_ViewBinding(final PersionalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener blocks repeat clicks in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleTv, tvSellerRealname and tvSellerMobile are bound as fields only, with no click
    // listener.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.small_shop_logo_avatar, "field 'smallShopLogoAvatar' and method 'onClick'");
    target.smallShopLogoAvatar = Utils.castView(view, cn.quabevo.lmb.R.id.small_shop_logo_avatar, "field 'smallShopLogoAvatar'", RoundedImageView.class);
    smallShopLogoAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, cn.quabevo.lmb.R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSellerRealname = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_seller_realname, "field 'tvSellerRealname'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.hqhm, "field 'hqhm' and method 'onClick'");
    target.hqhm = Utils.castView(view, cn.quabevo.lmb.R.id.hqhm, "field 'hqhm'", TextView.class);
    hqhmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSellerMobile = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_seller_mobile, "field 'tvSellerMobile'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, cn.quabevo.lmb.R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersionalInformationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.smallShopLogoAvatar = null;
    target.tvShopName = null;
    target.tvSellerRealname = null;
    target.hqhm = null;
    target.tvSellerMobile = null;
    target.save = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // them.
    backView.setOnClickListener(null);
    backView = null;
    smallShopLogoAvatarView.setOnClickListener(null);
    smallShopLogoAvatarView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    hqhmView.setOnClickListener(null);
    hqhmView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
