/*
 * Connects a fragment's view fields and click handlers to the views of an inflated layout, and
 * later lets them go. The constructor looks up each required view by id, casts it, and assigns it
 * to the fragment. For five clickable views it also keeps its own reference and attaches a
 * debouncing listener that calls one fragment method. unbind is meant to run once after
 * construction: it nulls the fragment's fields, detaches the listeners and drops the kept views.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private PersonalHomeFragment target;

  /**
   * Kept only so unbind can detach listeners. The back, phone and navi views have no field on the
   * fragment, so this class is their only holder.
   */
  private View tvFollowView;
  private View tvEnterShopView;
  private View backView;
  private View phoneView;
  private View naviView;

  public PersonalHomeFragment_ViewBinding(final PersonalHomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is of another type; the description
    // string names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.pub_header, "field 'mAvatar'", CircleImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_pub_author, "field 'tvAuthor'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_pub_property, "field 'tvProperty'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyProfile = Utils.findRequiredViewAsType(source, R.id.tv_company_profile, "field 'mCompanyProfile'", TextView.class);
    target.rlShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_shop_info, "field 'rlShopInfo'", RelativeLayout.class);
    target.mCompanyContact = Utils.findRequiredViewAsType(source, R.id.tv_company_contact, "field 'mCompanyContact'", TextView.class);
    target.mCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mCompanyAddress'", TextView.class);
    target.mUserFans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'mUserFans'", TextView.class);
    target.mUserFocus = Utils.findRequiredViewAsType(source, R.id.tv_user_focus, "field 'mUserFocus'", TextView.class);
    // A single lookup serves both the field and the listener, so tvFollow and the clickable view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'follow'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", CheckedTextView.class);
    tvFollowView = view;
    // The debouncing listener drops a repeat click that lands before the previous one is
    // re-enabled, so a fast double tap calls follow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop' and method 'shop'");
    target.tvEnterShop = Utils.castView(view, R.id.tv_enter_shop, "field 'tvEnterShop'", TextView.class);
    tvEnterShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shop();
      }
    });
    // This id comes from the editor module's R class rather than the app's, so the layout must
    // contain a view carrying that module's id.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Both phone and navi are bound only to methods; nothing is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_company_telephone, "method 'phone'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_navi, "method 'navi'");
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navi();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the fragment's fields are reset.
    PersonalHomeFragment target = this.target;
    // A second unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.mAvatar = null;
    target.tvAuthor = null;
    target.tvProperty = null;
    target.mCompanyName = null;
    target.mCompanyProfile = null;
    target.rlShopInfo = null;
    target.mCompanyContact = null;
    target.mCompanyAddress = null;
    target.mUserFans = null;
    target.mUserFocus = null;
    target.tvFollow = null;
    target.tvMessage = null;
    target.tvEnterShop = null;

    // Removing each listener releases the anonymous class, which holds the fragment through the
    // captured target.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvEnterShopView.setOnClickListener(null);
    tvEnterShopView = null;
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    naviView.setOnClickListener(null);
    naviView = null;
  }
}
