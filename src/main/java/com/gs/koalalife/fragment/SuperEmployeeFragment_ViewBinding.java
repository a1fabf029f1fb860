/*
 * Butter Knife binding that looks up thirteen TextViews under the fragment's root view, stores
 * each in the fragment field of the same name and, for eleven of them, attaches a debounced click
 * listener that forwards to the fragment's single onClick. The constructor runs the lookups in a
 * fixed order and fails with an exception naming the field if a view is absent or has the wrong
 * type. unbind reverses the work, nulling the fragment fields and detaching every listener, and
 * may run only once per binding.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class SuperEmployeeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SuperEmployeeFragment target;

  /**
   * Each View field keeps a reference to a view that received a click listener, so unbind can
   * remove that listener without searching the hierarchy again.
   */
  private View view7f090212;

  private View view7f0901a5;

  private View view7f090703;

  private View view7f0904f7;

  private View view7f0911aa;

  private View view7f0911a7;

  private View view7f0911ab;

  private View view7f090431;

  private View view7f0911a8;

  private View view7f0906be;

  private View view7f0906ce;

  /**
   * source is the root of the inflated layout; the fragment must already be constructed because
   * its fields are written directly.
   */
  public SuperEmployeeFragment_ViewBinding(final SuperEmployeeFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then cast, because the same instance needs both the typed field
    // assignment and the listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.by, "field 'by' and method 'onClick'");
    target.by = Utils.castView(view, R.id.by, "field 'by'", TextView.class);
    view7f090212 = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here, so the fragment tells them apart only by the view p0
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn, "field 'bn' and method 'onClick'");
    target.bn = Utils.castView(view, R.id.bn, "field 'bn'", TextView.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lj, "field 'lj' and method 'onClick'");
    target.lj = Utils.castView(view, R.id.lj, "field 'lj'", TextView.class);
    view7f090703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // yye and fh are display-only: they get no listener and no View field, so unbind only nulls
    // them.
    target.yye = Utils.findRequiredViewAsType(source, R.id.yye, "field 'yye'", TextView.class);
    target.fh = Utils.findRequiredViewAsType(source, R.id.fh, "field 'fh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gxyye, "field 'gxyye' and method 'onClick'");
    target.gxyye = Utils.castView(view, R.id.gxyye, "field 'gxyye'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ygtkpm, "field 'ygtkpm' and method 'onClick'");
    target.ygtkpm = Utils.castView(view, R.id.ygtkpm, "field 'ygtkpm'", TextView.class);
    view7f0911aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ygfhhz, "field 'ygfhhz' and method 'onClick'");
    target.ygfhhz = Utils.castView(view, R.id.ygfhhz, "field 'ygfhhz'", TextView.class);
    view7f0911a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ygxffx, "field 'ygxffx' and method 'onClick'");
    target.ygxffx = Utils.castView(view, R.id.ygxffx, "field 'ygxffx'", TextView.class);
    view7f0911ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhsj, "field 'fhsj' and method 'onClick'");
    target.fhsj = Utils.castView(view, R.id.fhsj, "field 'fhsj'", TextView.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yggl, "field 'yggl' and method 'onClick'");
    target.yggl = Utils.castView(view, R.id.yggl, "field 'yggl'", TextView.class);
    view7f0911a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.khfp, "field 'khfp' and method 'onClick'");
    target.khfp = Utils.castView(view, R.id.khfp, "field 'khfp'", TextView.class);
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbgl, "field 'lbgl' and method 'onClick'");
    target.lbgl = Utils.castView(view, R.id.lbgl, "field 'lbgl'", TextView.class);
    view7f0906ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperEmployeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.by = null;
    target.bn = null;
    target.lj = null;
    target.yye = null;
    target.fh = null;
    target.gxyye = null;
    target.ygtkpm = null;
    target.ygfhhz = null;
    target.ygxffx = null;
    target.fhsj = null;
    target.yggl = null;
    target.khfp = null;
    target.lbgl = null;

    // Each listener is an anonymous class holding target, so clearing it stops the views from
    // keeping the fragment reachable; these fields are non-null here because the constructor
    // either assigned all of them or threw.
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f090703.setOnClickListener(null);
    view7f090703 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f0911aa.setOnClickListener(null);
    view7f0911aa = null;
    view7f0911a7.setOnClickListener(null);
    view7f0911a7 = null;
    view7f0911ab.setOnClickListener(null);
    view7f0911ab = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f0911a8.setOnClickListener(null);
    view7f0911a8 = null;
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f0906ce.setOnClickListener(null);
    view7f0906ce = null;
  }
}
