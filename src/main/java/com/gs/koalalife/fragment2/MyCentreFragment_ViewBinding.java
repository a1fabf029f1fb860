/*
 * Connects a MyCentreFragment to its inflated layout: eleven TextView fields are looked up,
 * type-checked and assigned. Thirteen views, those eleven plus per_dcdd and per_cjyg, get a
 * listener that forwards taps to the fragment's onClick. The constructor stops at the first
 * missing id or wrong view type, leaving the remaining fields unset. unbind() reverses all of this
 * once, clearing the fragment's fields and every listener, and a second call throws.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class MyCentreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value marks the bindings as already
   * cleared.
   */
  private MyCentreFragment target;

  /**
   * Held only so unbind() can remove the listener from the same view; there is one such field per
   * listener, thirteen in total.
   */
  private View viewPerLjsy;

  private View viewPerCcdh;

  private View viewPerWdtd;

  private View viewPerQbdd;

  private View viewPerWytg;

  private View viewPerWdkj;

  private View viewPerSxy;

  private View viewPerZxkf;

  private View viewPerSwhz;

  private View viewPerXddd;

  private View viewPerGxmd;

  /**
   * viewPerDcdd and viewPerCjyg have no matching fragment field, so these references are the only
   * place the binding keeps those two views.
   */
  private View viewPerDcdd;

  private View viewPerCjyg;

  /**
   * target is final because every anonymous listener captures it; those listeners keep the
   * fragment reachable from the views until unbind() detaches them.
   */
  public MyCentreFragment_ViewBinding(final MyCentreFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing per_ljsy produces
    // an exception that says what needed it.
    view = Utils.findRequiredView(source, R.id.per_ljsy, "field 'perLjsy' and method 'onClick'");
    target.perLjsy = Utils.castView(view, R.id.per_ljsy, "field 'perLjsy'", TextView.class);
    viewPerLjsy = view;
    // Each debouncing listener suppresses rapid repeated taps and hands the view to onClick, where
    // the switch on getId() picks the destination.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_ccdh, "field 'perCcdh' and method 'onClick'");
    target.perCcdh = Utils.castView(view, R.id.per_ccdh, "field 'perCcdh'", TextView.class);
    viewPerCcdh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_wdtd, "field 'perWdtd' and method 'onClick'");
    target.perWdtd = Utils.castView(view, R.id.per_wdtd, "field 'perWdtd'", TextView.class);
    viewPerWdtd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_qbdd, "field 'perQbdd' and method 'onClick'");
    target.perQbdd = Utils.castView(view, R.id.per_qbdd, "field 'perQbdd'", TextView.class);
    viewPerQbdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_wytg, "field 'perWytg' and method 'onClick'");
    target.perWytg = Utils.castView(view, R.id.per_wytg, "field 'perWytg'", TextView.class);
    viewPerWytg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_wdkj, "field 'perWdkj' and method 'onClick'");
    target.perWdkj = Utils.castView(view, R.id.per_wdkj, "field 'perWdkj'", TextView.class);
    viewPerWdkj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_sxy, "field 'perSxy' and method 'onClick'");
    target.perSxy = Utils.castView(view, R.id.per_sxy, "field 'perSxy'", TextView.class);
    viewPerSxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_zxkf, "field 'perZxkf' and method 'onClick'");
    target.perZxkf = Utils.castView(view, R.id.per_zxkf, "field 'perZxkf'", TextView.class);
    viewPerZxkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_swhz, "field 'perSwhz' and method 'onClick'");
    target.perSwhz = Utils.castView(view, R.id.per_swhz, "field 'perSwhz'", TextView.class);
    viewPerSwhz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_xddd, "field 'perXddd' and method 'onClick'");
    target.perXddd = Utils.castView(view, R.id.per_xddd, "field 'perXddd'", TextView.class);
    viewPerXddd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description uses the field's actual name, per_gxmd, matching the fragment's declaration.
    view = Utils.findRequiredView(source, R.id.per_gxmd, "field 'per_gxmd' and method 'onClick'");
    target.per_gxmd = Utils.castView(view, R.id.per_gxmd, "field 'per_gxmd'", TextView.class);
    viewPerGxmd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is wanted, so the view is found but never cast, and its description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.per_dcdd, "method 'onClick'");
    viewPerDcdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_cjyg, "method 'onClick'");
    viewPerCjyg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCentreFragment target = this.target;
    // The first call sets target to null, so a repeated unbind() fails here before it reaches any
    // view field that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven bound fields are cleared; per_dcdd and per_cjyg have no fragment field to
    // clear.
    target.perLjsy = null;
    target.perCcdh = null;
    target.perWdtd = null;
    target.perQbdd = null;
    target.perWytg = null;
    target.perWdkj = null;
    target.perSxy = null;
    target.perZxkf = null;
    target.perSwhz = null;
    target.perXddd = null;
    target.per_gxmd = null;

    // Detaching each listener drops the reference from the view back to the fragment, and then the
    // view field itself is nulled.
    viewPerLjsy.setOnClickListener(null);
    viewPerLjsy = null;
    viewPerCcdh.setOnClickListener(null);
    viewPerCcdh = null;
    viewPerWdtd.setOnClickListener(null);
    viewPerWdtd = null;
    viewPerQbdd.setOnClickListener(null);
    viewPerQbdd = null;
    viewPerWytg.setOnClickListener(null);
    viewPerWytg = null;
    viewPerWdkj.setOnClickListener(null);
    viewPerWdkj = null;
    viewPerSxy.setOnClickListener(null);
    viewPerSxy = null;
    viewPerZxkf.setOnClickListener(null);
    viewPerZxkf = null;
    viewPerSwhz.setOnClickListener(null);
    viewPerSwhz = null;
    viewPerXddd.setOnClickListener(null);
    viewPerXddd = null;
    viewPerGxmd.setOnClickListener(null);
    viewPerGxmd = null;
    viewPerDcdd.setOnClickListener(null);
    viewPerDcdd = null;
    viewPerCjyg.setOnClickListener(null);
    viewPerCjyg = null;
  }
}
