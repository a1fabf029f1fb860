/*
 * Binds ShareholderFragment's views from an inflated layout and sends taps on five rows to its
 * single onClick. The constructor looks up each required view by id and casts it to the field's
 * type. Each clickable row is stored in both the fragment and this binding, because unbind needs
 * it to remove the listener after the fragment's fields are cleared. unbind can run only once; a
 * second call throws IllegalStateException.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ShareholderFragment_ViewBinding implements Unbinder {
  private ShareholderFragment target;

  /**
   * Each of these five fields holds one clickable row and exists only so unbind can reach it.
   */
  private View shfKpglView;

  private View shfGdlbView;

  private View shfHylbView;

  private View shfTxglView;

  private View shfSykdView;

  public ShareholderFragment_ViewBinding(final ShareholderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change fails here at bind time.
    target.shfYye = Utils.findRequiredViewAsType(source, R.id.shf_yye, "field 'shfYye'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.shfGxml = Utils.findRequiredViewAsType(source, R.id.shf_gxml, "field 'shfGxml'", TextView.class);
    target.shfXfzs = Utils.findRequiredViewAsType(source, R.id.shf_xfzs, "field 'shfXfzs'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    // The same local variable is reused for each clickable row: find, cast, remember, attach
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.shf_kpgl, "field 'shfKpgl' and method 'onClick'");
    target.shfKpgl = Utils.castView(view, R.id.shf_kpgl, "field 'shfKpgl'", LinearLayout.class);
    shfKpglView = view;
    // Every row gets its own listener, and all of them call the same onClick with the tapped view,
    // so onClick must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shf_gdlb, "field 'shfGdlb' and method 'onClick'");
    target.shfGdlb = Utils.castView(view, R.id.shf_gdlb, "field 'shfGdlb'", LinearLayout.class);
    shfGdlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shf_hylb, "field 'shfHylb' and method 'onClick'");
    target.shfHylb = Utils.castView(view, R.id.shf_hylb, "field 'shfHylb'", LinearLayout.class);
    shfHylbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shf_txgl, "field 'shfTxgl' and method 'onClick'");
    target.shfTxgl = Utils.castView(view, R.id.shf_txgl, "field 'shfTxgl'", LinearLayout.class);
    shfTxglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shf_sykd, "field 'shfSykd' and method 'onClick'");
    target.shfSykd = Utils.castView(view, R.id.shf_sykd, "field 'shfSykd'", LinearLayout.class);
    shfSykdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareholderFragment target = this.target;
    // target doubles as the "still bound" marker; it is nulled before any other cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shfYye = null;
    target.line = null;
    target.shfGxml = null;
    target.shfXfzs = null;
    target.line1 = null;
    target.shfKpgl = null;
    target.shfGdlb = null;
    target.shfHylb = null;
    target.shfTxgl = null;
    target.shfSykd = null;

    // Listeners are detached before the stored views are dropped, so the detached rows stop
    // referencing the fragment.
    shfKpglView.setOnClickListener(null);
    shfKpglView = null;
    shfGdlbView.setOnClickListener(null);
    shfGdlbView = null;
    shfHylbView.setOnClickListener(null);
    shfHylbView = null;
    shfTxglView.setOnClickListener(null);
    shfTxglView = null;
    shfSykdView.setOnClickListener(null);
    shfSykdView = null;
  }
}
