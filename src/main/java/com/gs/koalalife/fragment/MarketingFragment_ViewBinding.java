/*
 * Connects MarketingFragment to its layout. Required lookups fill the banner, the three text
 * fields and the click views, and each click view gets a debouncing listener. my_set calls
 * target.set(), qiehuan calls target.qiehuan(), and every other click view calls target.onClick
 * with itself. unbind() nulls the fragment's fields, then detaches the listeners through the views
 * it kept. It may run only once.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.youth.banner.Banner;

/**
 * Binds MarketingFragment's views and click handlers from its layout; unbind() clears them.
 */
public class MarketingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() nulls it and treats null as already unbound.
   */
  private MarketingFragment target;

  /**
   * Each click view is kept here because unbind() clears the fragment's fields before it detaches
   * listeners and still needs a handle on every view.
   */
  private View mySetView;

  private View markYhjView;

  private View markSsdhView;

  private View markSsqsyView;

  private View markTwhbView;

  private View markXsqgView;

  private View markBdsjView;

  /**
   * qiehuan, mark_pdqh, mark_sjm and mark_dysp have listeners but no fragment field, so these
   * fields are the only handles unbind() has on them.
   */
  private View qiehuanView;

  private View markPdqhView;

  private View markSjmView;

  private View markDyspView;

  public MarketingFragment_ViewBinding(final MarketingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException when the id is missing from source or the
    // view has another class, so a layout mismatch fails at bind time.
    target.mark_banner = Utils.findRequiredViewAsType(source, R.id.mark_banner, "field 'mark_banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'set'");
    target.mySet = Utils.castView(view, R.id.my_set, "field 'mySet'", ImageView.class);
    mySetView = view;
    // The debouncing listener ignores a repeat click on any debounced view until it re-enables on
    // the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // set() takes no argument, so this handler never sees which view was tapped.
        target.set();
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_yhj, "field 'markYhj' and method 'onClick'");
    target.markYhj = Utils.castView(view, R.id.mark_yhj, "field 'markYhj'", TextView.class);
    markYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, so one handler can serve all the mark_ entries and
        // tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_ssdh, "field 'markSsdh' and method 'onClick'");
    target.markSsdh = Utils.castView(view, R.id.mark_ssdh, "field 'markSsdh'", TextView.class);
    markSsdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_ssqsy, "field 'markSsqsy' and method 'onClick'");
    target.markSsqsy = Utils.castView(view, R.id.mark_ssqsy, "field 'markSsqsy'", TextView.class);
    markSsqsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_twhb, "field 'markTwhb' and method 'onClick'");
    target.markTwhb = Utils.castView(view, R.id.mark_twhb, "field 'markTwhb'", TextView.class);
    markTwhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_xsqg, "field 'markXsqg' and method 'onClick'");
    target.markXsqg = Utils.castView(view, R.id.mark_xsqg, "field 'markXsqg'", TextView.class);
    markXsqgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_bdsj, "field 'markBdsj' and method 'onClick'");
    target.markBdsj = Utils.castView(view, R.id.mark_bdsj, "field 'markBdsj'", TextView.class);
    markBdsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // Only a listener is bound for the qiehuan id, because the fragment has no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.qiehuan, "method 'qiehuan'");
    qiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiehuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_pdqh, "method 'onClick'");
    markPdqhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_sjm, "method 'onClick'");
    markSjmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_dysp, "method 'onClick'");
    markDyspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first, and a second call hits
    // the check below.
    MarketingFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mark_banner = null;
    target.mySet = null;
    target.markYhj = null;
    target.markSsdh = null;
    target.markSsqsy = null;
    target.markTwhb = null;
    target.markXsqg = null;
    target.markBdsj = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // Listeners are detached through the views kept here, since the fragment's fields are already
    // null. Each detached listener had captured the fragment.
    mySetView.setOnClickListener(null);
    mySetView = null;
    markYhjView.setOnClickListener(null);
    markYhjView = null;
    markSsdhView.setOnClickListener(null);
    markSsdhView = null;
    markSsqsyView.setOnClickListener(null);
    markSsqsyView = null;
    markTwhbView.setOnClickListener(null);
    markTwhbView = null;
    markXsqgView.setOnClickListener(null);
    markXsqgView = null;
    markBdsjView.setOnClickListener(null);
    markBdsjView = null;
    qiehuanView.setOnClickListener(null);
    qiehuanView = null;
    markPdqhView.setOnClickListener(null);
    markPdqhView = null;
    markSjmView.setOnClickListener(null);
    markSjmView = null;
    markDyspView.setOnClickListener(null);
    markDyspView = null;
  }
}
