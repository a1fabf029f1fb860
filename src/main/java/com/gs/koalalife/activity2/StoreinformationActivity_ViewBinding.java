/*
 * Binds the views of StoreinformationActivity's layout into the activity's fields and sends clicks
 * from twelve of them to the activity's single onClick(View) method. The constructor looks up each
 * id under a root view and assigns it to the matching activity field. For each clickable view it
 * also keeps the view in a private field, so unbind can later remove its listener. unbind may run
 * only once; afterwards the activity's bound fields are null and no bound view calls back into the
 * activity.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.widget.CustomViewPager;

public class StoreinformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value here marks the binding as already
   * cleared.
   */
  private StoreinformationActivity target;

  /**
   * Clickable views are held here, not only in the activity, because gxdp and lqhy have no
   * activity field, and unbind needs every one of them to remove its listener.
   */
  private View backView;

  private View sifScView;

  private View tvMessageView;

  private View sifDhView;

  private View sifDdhView;

  private View storeSytView;

  private View storeTgtcView;

  private View storeDcxtView;

  private View storePdqhView;

  private View storeZzgwView;

  private View gxdpView;

  private View lqhyView;

  public StoreinformationActivity_ViewBinding(StoreinformationActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // If it is not, the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public StoreinformationActivity_ViewBinding(final StoreinformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // under source or the view is not of the given class. A layout change therefore fails at bind
    // time rather than leaving a null field for later.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.sifImg = Utils.findRequiredViewAsType(source, R.id.sif_img, "field 'sifImg'", ImageView.class);
    // The back button id lives in the video editor module's resources
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener in this constructor forwards to the same onClick, which has to tell the views
    // apart by id. The debouncing base ignores further clicks until the main thread has run its
    // posted re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sif_sc, "field 'sifSc' and method 'onClick'");
    target.sifSc = Utils.castView(view, R.id.sif_sc, "field 'sifSc'", TextView.class);
    sifScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sifDm = Utils.findRequiredViewAsType(source, R.id.sif_dm, "field 'sifDm'", TextView.class);
    target.sif_fs = Utils.findRequiredViewAsType(source, R.id.sif_fs, "field 'sif_fs'", TextView.class);
    target.sif_gz = Utils.findRequiredViewAsType(source, R.id.sif_gz, "field 'sif_gz'", TextView.class);
    target.sifYysj = Utils.findRequiredViewAsType(source, R.id.sif_yysj, "field 'sifYysj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sifWz = Utils.findRequiredViewAsType(source, R.id.sif_wz, "field 'sifWz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sif_dh, "field 'sifDh' and method 'onClick'");
    target.sifDh = Utils.castView(view, R.id.sif_dh, "field 'sifDh'", ImageView.class);
    sifDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sif_ddh, "field 'sifDdh' and method 'onClick'");
    target.sifDdh = Utils.castView(view, R.id.sif_ddh, "field 'sifDdh'", ImageView.class);
    sifDdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sifJl = Utils.findRequiredViewAsType(source, R.id.sif_jl, "field 'sifJl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_syt, "field 'storeSyt' and method 'onClick'");
    target.storeSyt = Utils.castView(view, R.id.store_syt, "field 'storeSyt'", TextView.class);
    storeSytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_tgtc, "field 'storeTgtc' and method 'onClick'");
    target.storeTgtc = Utils.castView(view, R.id.store_tgtc, "field 'storeTgtc'", TextView.class);
    storeTgtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_dcxt, "field 'storeDcxt' and method 'onClick'");
    target.storeDcxt = Utils.castView(view, R.id.store_dcxt, "field 'storeDcxt'", TextView.class);
    storeDcxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_pdqh, "field 'storePdqh' and method 'onClick'");
    target.storePdqh = Utils.castView(view, R.id.store_pdqh, "field 'storePdqh'", TextView.class);
    storePdqhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_zzgw, "field 'storeZzgw' and method 'onClick'");
    target.storeZzgw = Utils.castView(view, R.id.store_zzgw, "field 'storeZzgw'", TextView.class);
    storeZzgwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gxdp and lqhy are bound only for clicks. Their message names no field, and the activity
    // never receives a reference to them.
    view = Utils.findRequiredView(source, R.id.store_gxdp, "method 'onClick'");
    gxdpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_lqhy, "method 'onClick'");
    lqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any field is cleared. A
    // second unbind therefore fails the null check and throws, instead of running against fields
    // that are already null.
    StoreinformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nineteen fields assigned in the constructor are cleared. The click-only views gxdp
    // and lqhy never touched the activity, so they have nothing to clear here.
    target.tabTitle = null;
    target.viewPager = null;
    target.sifImg = null;
    target.back = null;
    target.sifSc = null;
    target.sifDm = null;
    target.sif_fs = null;
    target.sif_gz = null;
    target.sifYysj = null;
    target.tvMessage = null;
    target.sifWz = null;
    target.sifDh = null;
    target.sifDdh = null;
    target.sifJl = null;
    target.storeSyt = null;
    target.storeTgtc = null;
    target.storeDcxt = null;
    target.storePdqh = null;
    target.storeZzgw = null;

    // Each anonymous listener captures the activity. Setting the listener to null breaks that link
    // from the view back to the activity, and nulling the private field releases the view from
    // this binding.
    backView.setOnClickListener(null);
    backView = null;
    sifScView.setOnClickListener(null);
    sifScView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    sifDhView.setOnClickListener(null);
    sifDhView = null;
    sifDdhView.setOnClickListener(null);
    sifDdhView = null;
    storeSytView.setOnClickListener(null);
    storeSytView = null;
    storeTgtcView.setOnClickListener(null);
    storeTgtcView = null;
    storeDcxtView.setOnClickListener(null);
    storeDcxtView = null;
    storePdqhView.setOnClickListener(null);
    storePdqhView = null;
    storeZzgwView.setOnClickListener(null);
    storeZzgwView = null;
    gxdpView.setOnClickListener(null);
    gxdpView = null;
    lqhyView.setOnClickListener(null);
    lqhyView = null;
  }
}
