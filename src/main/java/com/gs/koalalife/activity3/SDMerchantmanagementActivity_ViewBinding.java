/*
 * Connects an SDMerchantmanagementActivity to the views in its layout. The constructor looks up
 * each required view by id and casts it into the activity's fields. For five of those views it
 * also installs a debouncing click listener that passes the clicked view to target.onClick(View).
 * The one-argument constructor searches the window's decor view, so the activity's content view
 * must already be set. unbind() undoes all of this in one pass: it nulls the activity's fields,
 * detaches the five listeners and drops its own references, and a second call throws because
 * target is already null.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.widget.SearchView;

public class SDMerchantmanagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets it to null and uses that as its
   * already-cleared marker.
   */
  private SDMerchantmanagementActivity target;

  /**
   * Each view that gets a click listener is also held in its own field, so unbind() can still
   * detach the listener after the activity's fields have been nulled.
   */
  private View view7f0800a6;

  private View view7f080647;

  private View view7f080518;

  private View view7f080527;

  private View view7f080529;

  public SDMerchantmanagementActivity_ViewBinding(SDMerchantmanagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDMerchantmanagementActivity_ViewBinding(final SDMerchantmanagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, so a layout without
    // this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0800a6 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before it re-enables itself,
    // so a double tap calls onClick once. All five listeners pass the clicked view, which lets
    // onClick tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one step. Ids
    // here come from two different R classes, and every one of them must resolve to a view in this
    // layout.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext' and method 'onClick'");
    target.righttext = Utils.castView(view, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    view7f080647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.merchant_bind_search_view, "field 'searchView'", SearchView.class);
    target.shuliang1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shuliang1, "field 'shuliang1'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_qbsh, "field 'relatQbsh' and method 'onClick'");
    target.relatQbsh = Utils.castView(view, cn.quabevo.lmb.R.id.relat_qbsh, "field 'relatQbsh'", RelativeLayout.class);
    view7f080518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shuliang2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shuliang2, "field 'shuliang2'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_ybsb, "field 'relatYbsb' and method 'onClick'");
    target.relatYbsb = Utils.castView(view, cn.quabevo.lmb.R.id.relat_ybsb, "field 'relatYbsb'", RelativeLayout.class);
    view7f080527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shuliang3 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shuliang3, "field 'shuliang3'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relat_wbsb, "field 'relatWbsb' and method 'onClick'");
    target.relatWbsb = Utils.castView(view, cn.quabevo.lmb.R.id.relat_wbsb, "field 'relatWbsb'", RelativeLayout.class);
    view7f080529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dyjyze = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.dyjyze, "field 'dyjyze'", TextView.class);
    target.dyjhzd = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.dyjhzd, "field 'dyjhzd'", TextView.class);
  }

  @Override
  public void unbind() {
    SDMerchantmanagementActivity target = this.target;
    // A second unbind() finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.searchView = null;
    target.shuliang1 = null;
    target.relatQbsh = null;
    target.shuliang2 = null;
    target.relatYbsb = null;
    target.shuliang3 = null;
    target.relatWbsb = null;
    target.dyjyze = null;
    target.dyjhzd = null;

    // The listeners are removed through the held views, because the activity's own fields are
    // already null at this point.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f080647.setOnClickListener(null);
    view7f080647 = null;
    view7f080518.setOnClickListener(null);
    view7f080518 = null;
    view7f080527.setOnClickListener(null);
    view7f080527 = null;
    view7f080529.setOnClickListener(null);
    view7f080529 = null;
  }
}
