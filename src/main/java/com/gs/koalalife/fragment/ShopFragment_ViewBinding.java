/*
 * Connects a ShopFragment to its inflated layout through ButterKnife. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the target. For the ten
 * clickable ids it also attaches a debouncing listener that forwards to ShopFragment.onClick.
 * unbind reverses this by clearing every view field and detaching the listeners, and it may run
 * only once. Binding must happen after the layout is inflated, because any missing id or wrong
 * view type raises an error at once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private ShopFragment target;

  /**
   * Views that received click listeners, kept only so unbind can detach them. Each is the same
   * object as the matching field on target.
   */
  private View userimhClick;
  private View shopmsgClick;
  private View zdyClick;
  private View bzClick;
  private View ztClick;
  private View jtClick;
  private View ddglClick;
  private View spglClick;
  private View xzspImgClick;
  private View fbspImgClick;

  /**
   * source is the root of the inflated layout, and every id below is looked up inside it.
   */
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException containing this description if the id is
    // absent, so a layout without shopfg_userimh fails loudly. castView then checks that the view
    // is a CircleImageView and fails with the shorter description if it is not.
    view = Utils.findRequiredView(source, R.id.shopfg_userimh, "field 'shopfgUserimh' and method 'onClick'");
    target.shopfgUserimh = Utils.castView(view, R.id.shopfg_userimh, "field 'shopfgUserimh'", CircleImageView.class);
    userimhClick = view;
    // DebouncingOnClickListener drops further taps that arrive before the current one is handled,
    // then calls doClick. Each listener passes the tapped view along so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and cast in
    // one step and stores no extra reference.
    target.shopfgUsername = Utils.findRequiredViewAsType(source, R.id.shopfg_username, "field 'shopfgUsername'", TextView.class);
    target.homefgUserid = Utils.findRequiredViewAsType(source, R.id.homefg_userid, "field 'homefgUserid'", TextView.class);
    // The same find, cast, store and listen sequence repeats for every id in ShopFragment's
    // @OnClick list, ten in all.
    view = Utils.findRequiredView(source, R.id.homefg_shopmsg, "field 'homefgShopmsg' and method 'onClick'");
    target.homefgShopmsg = Utils.castView(view, R.id.homefg_shopmsg, "field 'homefgShopmsg'", TextView.class);
    shopmsgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_zdy, "field 'homefgZdy' and method 'onClick'");
    target.homefgZdy = Utils.castView(view, R.id.homefg_zdy, "field 'homefgZdy'", TextView.class);
    zdyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopfg_bz, "field 'shopfgBz' and method 'onClick'");
    target.shopfgBz = Utils.castView(view, R.id.shopfg_bz, "field 'shopfgBz'", TextView.class);
    bzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopfg_zt, "field 'shopfgZt' and method 'onClick'");
    target.shopfgZt = Utils.castView(view, R.id.shopfg_zt, "field 'shopfgZt'", TextView.class);
    ztClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopfg_jt, "field 'shopfgJt' and method 'onClick'");
    target.shopfgJt = Utils.castView(view, R.id.shopfg_jt, "field 'shopfgJt'", TextView.class);
    jtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Counter TextViews and their LinearLayout containers, filled later by ShopFragment's network
    // callbacks. They are bound but get no listeners.
    target.shopfgXdfkNum = Utils.findRequiredViewAsType(source, R.id.shopfg_xdfk_num, "field 'shopfgXdfkNum'", TextView.class);
    target.shopfgXdfk = Utils.findRequiredViewAsType(source, R.id.shopfg_xdfk, "field 'shopfgXdfk'", LinearLayout.class);
    target.shopfgYyeNum = Utils.findRequiredViewAsType(source, R.id.shopfg_yye_num, "field 'shopfgYyeNum'", TextView.class);
    target.shopfgYye = Utils.findRequiredViewAsType(source, R.id.shopfg_yye, "field 'shopfgYye'", LinearLayout.class);
    target.shopfgDdbsNum = Utils.findRequiredViewAsType(source, R.id.shopfg_ddbs_num, "field 'shopfgDdbsNum'", TextView.class);
    target.shopfgDdbs = Utils.findRequiredViewAsType(source, R.id.shopfg_ddbs, "field 'shopfgDdbs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.homefg_ddgl, "field 'homefgDdgl' and method 'onClick'");
    target.homefgDdgl = Utils.castView(view, R.id.homefg_ddgl, "field 'homefgDdgl'", TextView.class);
    ddglClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgDfhNum = Utils.findRequiredViewAsType(source, R.id.shopfg_dfh_num, "field 'shopfgDfhNum'", TextView.class);
    target.shopfgDfh = Utils.findRequiredViewAsType(source, R.id.shopfg_dfh, "field 'shopfgDfh'", LinearLayout.class);
    target.shopfgYfhNum = Utils.findRequiredViewAsType(source, R.id.shopfg_yfh_num, "field 'shopfgYfhNum'", TextView.class);
    target.shopfgYfh = Utils.findRequiredViewAsType(source, R.id.shopfg_yfh, "field 'shopfgYfh'", LinearLayout.class);
    target.shopfgShNum = Utils.findRequiredViewAsType(source, R.id.shopfg_sh_num, "field 'shopfgShNum'", TextView.class);
    target.shopfgSh = Utils.findRequiredViewAsType(source, R.id.shopfg_sh, "field 'shopfgSh'", LinearLayout.class);
    // Tapping this view is what makes ShopFragment open VideoActivity.
    view = Utils.findRequiredView(source, R.id.homefg_spgl, "field 'homefgSpgl' and method 'onClick'");
    target.homefgSpgl = Utils.castView(view, R.id.homefg_spgl, "field 'homefgSpgl'", TextView.class);
    spglClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopfgSszNum = Utils.findRequiredViewAsType(source, R.id.shopfg_ssz_num, "field 'shopfgSszNum'", TextView.class);
    target.shopfgSsz = Utils.findRequiredViewAsType(source, R.id.shopfg_ssz, "field 'shopfgSsz'", LinearLayout.class);
    target.shopfgDsjNum = Utils.findRequiredViewAsType(source, R.id.shopfg_dsj_num, "field 'shopfgDsjNum'", TextView.class);
    target.shopfgDsj = Utils.findRequiredViewAsType(source, R.id.shopfg_dsj, "field 'shopfgDsj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopfg_xzsp_img, "field 'shopfgXzspImg' and method 'onClick'");
    target.shopfgXzspImg = Utils.castView(view, R.id.shopfg_xzsp_img, "field 'shopfgXzspImg'", ImageView.class);
    xzspImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups again: these containers and labels carry no click handling.
    target.shopfgXzdp = Utils.findRequiredViewAsType(source, R.id.shopfg_xzdp, "field 'shopfgXzdp'", LinearLayout.class);
    target.homefgSysp = Utils.findRequiredViewAsType(source, R.id.homefg_sysp, "field 'homefgSysp'", TextView.class);
    target.shopfgSpglNum = Utils.findRequiredViewAsType(source, R.id.shopfg_spgl_num, "field 'shopfgSpglNum'", TextView.class);
    target.shopfgSpgl = Utils.findRequiredViewAsType(source, R.id.shopfg_spgl, "field 'shopfgSpgl'", LinearLayout.class);
    target.shopfgCcglNum = Utils.findRequiredViewAsType(source, R.id.shopfg_ccgl_num, "field 'shopfgCcglNum'", TextView.class);
    target.shopfgCcgl = Utils.findRequiredViewAsType(source, R.id.shopfg_ccgl, "field 'shopfgCcgl'", LinearLayout.class);
    // Last clickable view. Its tap leads ShopFragment to start the recorder activity by class
    // name.
    view = Utils.findRequiredView(source, R.id.shopfg_fbsp_img, "field 'shopfgFbspImg' and method 'onClick'");
    target.shopfgFbspImg = Utils.castView(view, R.id.shopfg_fbsp_img, "field 'shopfgFbspImg'", ImageView.class);
    fbspImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final binding: once the constructor returns without throwing, all 35 view fields on target
    // are set.
    target.shopfgFbsp = Utils.findRequiredViewAsType(source, R.id.shopfg_fbsp, "field 'shopfgFbsp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Only a second call can get here with a null target, and it throws here rather than reaching
    // the listener removal below, where the click views were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the guard above trips on any repeat call even if a later
    // step throws.
    this.target = null;

    // Clears all 35 view fields in the same order they were bound, so the fragment no longer holds
    // the view hierarchy.
    target.shopfgUserimh = null;
    target.shopfgUsername = null;
    target.homefgUserid = null;
    target.homefgShopmsg = null;
    target.homefgZdy = null;
    target.shopfgBz = null;
    target.shopfgZt = null;
    target.shopfgJt = null;
    target.shopfgXdfkNum = null;
    target.shopfgXdfk = null;
    target.shopfgYyeNum = null;
    target.shopfgYye = null;
    target.shopfgDdbsNum = null;
    target.shopfgDdbs = null;
    target.homefgDdgl = null;
    target.shopfgDfhNum = null;
    target.shopfgDfh = null;
    target.shopfgYfhNum = null;
    target.shopfgYfh = null;
    target.shopfgShNum = null;
    target.shopfgSh = null;
    target.homefgSpgl = null;
    target.shopfgSszNum = null;
    target.shopfgSsz = null;
    target.shopfgDsjNum = null;
    target.shopfgDsj = null;
    target.shopfgXzspImg = null;
    target.shopfgXzdp = null;
    target.homefgSysp = null;
    target.shopfgSpglNum = null;
    target.shopfgSpgl = null;
    target.shopfgCcglNum = null;
    target.shopfgCcgl = null;
    target.shopfgFbspImg = null;
    target.shopfgFbsp = null;

    // Each listener captured target when it was created, so it is removed from its view before the
    // stored reference is dropped. Without this, a view that outlives the binding would keep
    // calling into the fragment.
    userimhClick.setOnClickListener(null);
    userimhClick = null;
    shopmsgClick.setOnClickListener(null);
    shopmsgClick = null;
    zdyClick.setOnClickListener(null);
    zdyClick = null;
    bzClick.setOnClickListener(null);
    bzClick = null;
    ztClick.setOnClickListener(null);
    ztClick = null;
    jtClick.setOnClickListener(null);
    jtClick = null;
    ddglClick.setOnClickListener(null);
    ddglClick = null;
    spglClick.setOnClickListener(null);
    spglClick = null;
    xzspImgClick.setOnClickListener(null);
    xzspImgClick = null;
    fbspImgClick.setOnClickListener(null);
    fbspImgClick = null;
  }
}
