/*
 * Connects the activity's fields to the views found under a root view, and sends clicks on five of
 * them to target.onClick through DebouncingOnClickListener. The constructor must run after the
 * layout has been set. unbind reverses the binding by clearing the fields and removing the
 * listeners, and it works only once.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantincomingpartsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private MerchantincomingpartsActivity target;

  /**
   * The five clickable views are kept here so unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View view7f090145;

  private View view7f0909ec;

  private View view7f090932;

  private View view7f090934;

  private View view7f090931;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the whole window.
   */
  public MerchantincomingpartsActivity_ViewBinding(MerchantincomingpartsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantincomingpartsActivity_ViewBinding(final MerchantincomingpartsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it passes the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and cast in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rightimg, "field 'rightimg' and method 'onClick'");
    target.rightimg = Utils.castView(view, cn.quabevo.lmb.R.id.rightimg, "field 'rightimg'", ImageView.class);
    view7f0909ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shzs = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shzs, "field 'shzs'", TextView.class);
    target.shg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shg, "field 'shg'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qbrq, "field 'qbrq' and method 'onClick'");
    target.qbrq = Utils.castView(view, cn.quabevo.lmb.R.id.qbrq, "field 'qbrq'", TextView.class);
    view7f090932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qbzt, "field 'qbzt' and method 'onClick'");
    target.qbzt = Utils.castView(view, cn.quabevo.lmb.R.id.qbzt, "field 'qbzt'", TextView.class);
    view7f090934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.qblx, "field 'qblx' and method 'onClick'");
    target.qblx = Utils.castView(view, cn.quabevo.lmb.R.id.qblx, "field 'qblx'", TextView.class);
    view7f090931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantincomingpartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.rightimg = null;
    target.shzs = null;
    target.shg = null;
    target.qbrq = null;
    target.qbzt = null;
    target.qblx = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0909ec.setOnClickListener(null);
    view7f0909ec = null;
    view7f090932.setOnClickListener(null);
    view7f090932 = null;
    view7f090934.setOnClickListener(null);
    view7f090934 = null;
    view7f090931.setOnClickListener(null);
    view7f090931 = null;
  }
}
