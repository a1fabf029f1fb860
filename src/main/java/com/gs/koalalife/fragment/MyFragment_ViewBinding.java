/*
 * Looks up MyFragment's views by id in the given root view and stores them in the fragment's
 * fields, checking each view's type. It also gives each clickable view a debounced click listener
 * that calls the matching method on the fragment. The binder keeps its own reference to each of
 * those clickable views so that unbind can remove their listeners later. unbind clears the
 * fragment fields first and then the listeners. It can run only once.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value here means the bindings were already
   * cleared, and unbind relies on that.
   */
  private MyFragment target;

  /**
   * Each of the seventeen view7f… fields holds one view that got a click listener, so unbind can
   * set that listener back to null.
   */
  private View view7f09038c;

  private View view7f0903a0;

  private View view7f090380;

  private View view7f090386;

  private View view7f0903a2;

  private View view7f090384;

  private View view7f09037f;

  private View view7f090441;

  private View view7f0903d7;

  private View view7f09053d;

  private View view7f09027c;

  private View view7f0904a8;

  private View view7f09037d;

  private View view7f090389;

  private View view7f09038b;

  private View view7f090372;

  private View view7f09038f;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id. The description string names
    // the field and the method so that failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.set_tstz, "field 'setTstz' and method 'onPush'");
    // castView fails if the view found is not a LinearLayout. A layout change that swaps the view
    // type is therefore caught at bind time, not at first use.
    target.setTstz = Utils.castView(view, R.id.set_tstz, "field 'setTstz'", LinearLayout.class);
    view7f09038c = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls onPush once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPush();
      }
    });
    // This view is display-only and gets no listener, so the binder keeps no reference of its own
    // to it.
    target.setQchcText = Utils.findRequiredViewAsType(source, R.id.set_qchc_text, "field 'setQchcText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_qchc, "field 'setQchc' and method 'onClick'");
    target.setQchc = Utils.castView(view, R.id.set_qchc, "field 'setQchc'", LinearLayout.class);
    view7f0903a0 = view;
    // This and seven other rows share onClick and pass the clicked view p0, so the fragment must
    // tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setJcgxText = Utils.findRequiredViewAsType(source, R.id.set_jcgx_text, "field 'setJcgxText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_jcgx, "field 'setJcgx' and method 'onCheckUpgrade'");
    target.setJcgx = Utils.castView(view, R.id.set_jcgx, "field 'setJcgx'", LinearLayout.class);
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_tcdl, "field 'setTcdl' and method 'tcdl'");
    target.setTcdl = Utils.castView(view, R.id.set_tcdl, "field 'setTcdl'", Button.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tcdl();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_gywm, "field 'setGywm' and method 'onClick'");
    target.setGywm = Utils.castView(view, R.id.set_gywm, "field 'setGywm'", LinearLayout.class);
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_yjfk, "field 'setYjfk' and method 'onClick'");
    target.setYjfk = Utils.castView(view, R.id.set_yjfk, "field 'setYjfk'", LinearLayout.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_lxkf, "field 'setLxkf' and method 'onClick'");
    target.setLxkf = Utils.castView(view, R.id.set_lxkf, "field 'setLxkf'", LinearLayout.class);
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setQhd = Utils.findRequiredViewAsType(source, R.id.set_qhd, "field 'setQhd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relat, "field 'relat' and method 'onClick'");
    target.relat = Utils.castView(view, R.id.relat, "field 'relat'", RelativeLayout.class);
    view7f090441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myimg = Utils.findRequiredViewAsType(source, R.id.myimg, "field 'myimg'", RoundedImageView.class);
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", TextView.class);
    target.my_swbh = Utils.findRequiredViewAsType(source, R.id.my_swbh, "field 'my_swbh'", TextView.class);
    // Kept as a plain View with no cast, so any view type with this id satisfies the binding.
    view = Utils.findRequiredView(source, R.id.wechatLL, "field 'wechatLL' and method 'onWechat'");
    target.wechatLL = view;
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.alipayLL, "field 'alipayLL' and method 'onAlipay'");
    target.alipayLL = view;
    view7f09053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onLogout'");
    target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", Button.class);
    view7f09027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatPushLl, "field 'wechatPushLl' and method 'onWechatPush'");
    target.wechatPushLl = view;
    view7f0904a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatPush();
      }
    });
    // This view is bound only for its click. The fragment has no field for it, so the binder's
    // field is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.supplyAgreementLl, "method 'onSupply'");
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupply();
      }
    });
    view = Utils.findRequiredView(source, R.id.qiehuan, "method 'qiehuan'");
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiehuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_qhsf, "method 'onClick'");
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_dysq, "method 'onClick'");
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_dyps, "method 'onClick'");
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Call it once, after the fragment's views are no
   * longer in use.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of dereferencing views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call is detected by the check above.
    this.target = null;

    // Nulling these lets the fragment drop its references to a layout that is being destroyed.
    target.setTstz = null;
    target.setQchcText = null;
    target.setQchc = null;
    target.setJcgxText = null;
    target.setJcgx = null;
    target.setTcdl = null;
    target.setGywm = null;
    target.setYjfk = null;
    target.setLxkf = null;
    target.setQhd = null;
    target.relat = null;
    target.myimg = null;
    target.myname = null;
    target.my_swbh = null;
    target.wechatLL = null;
    target.alipayLL = null;
    target.logoutBtn = null;
    target.wechatPushLl = null;

    // Each anonymous listener captures target. Removing them stops the views from keeping the
    // fragment reachable.
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f09053d.setOnClickListener(null);
    view7f09053d = null;
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
  }
}
