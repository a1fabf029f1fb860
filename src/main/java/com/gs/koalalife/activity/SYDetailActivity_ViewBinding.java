/*
 * Connects SYDetailActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the back icon and the copy label to the activity's onClick. Binding must happen
 * after the layout is set, because every lookup is required and Butter Knife's Utils throws when a
 * view is missing or has the wrong type. unbind reverses this once: it clears the target
 * reference, nulls each bound field and detaches both listeners.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class SYDetailActivity_ViewBinding implements Unbinder {
  private SYDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View backView;

  private View doubleclickCopyView;

  public SYDetailActivity_ViewBinding(SYDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SYDetailActivity_ViewBinding(final SYDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops taps that arrive before it re-arms itself on the main thread,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.ivDealSuccess = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.iv_deal_success, "field 'ivDealSuccess'", ImageView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPaySerialNo = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_pay_serial_no, "field 'tvPaySerialNo'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.tv_doubleclick_copy, "field 'tvDoubleclickCopy' and method 'onClick'");
    target.tvDoubleclickCopy = Utils.castView(view, cn.quabevo.lmb.R.id.tv_doubleclick_copy, "field 'tvDoubleclickCopy'", TextView.class);
    doubleclickCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayTime = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_payment, "field 'tvPayment'", TextView.class);
  }

  @Override
  public void unbind() {
    SYDetailActivity target = this.target;
    // A second call finds the target already null and throws rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.ivDealSuccess = null;
    target.tvPayAmount = null;
    target.tvPaySerialNo = null;
    target.tvDoubleclickCopy = null;
    target.tvPayTime = null;
    target.tvShopAddress = null;
    target.tvPayment = null;

    // Detaching the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    doubleclickCopyView.setOnClickListener(null);
    doubleclickCopyView = null;
  }
}
