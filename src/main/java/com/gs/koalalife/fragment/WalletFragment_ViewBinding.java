/*
 * Connects a WalletFragment to its inflated layout. The constructor looks up each required view by
 * resource id and stores it, cast to the expected widget type, in the matching target field.
 * Fourteen of those views also get a debounced click listener, and every one forwards the clicked
 * view to target.onClick. This class keeps its own reference to each clickable view so that unbind
 * can detach the listeners later. The constructor must run after the layout exists, because a
 * missing id or a wrong widget type throws at once. unbind may run only once; after it, all bound
 * target fields are null.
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

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value here means the
   * bindings were already released and a second unbind must fail.
   */
  private WalletFragment target;

  /**
   * Each view* field holds the same view that went into a target field. unbind nulls the target
   * fields first, so it reaches the listeners to detach through these copies.
   */
  private View viewMySet;

  private View viewMySymx;

  private View viewMyTx;

  private View viewHomefgZdy;

  private View viewHomefgBz;

  private View viewHomefgZt;

  private View viewHomefgJt;

  private View viewHomefgZdy1;

  private View viewHomefgBz1;

  private View viewHomefgZt1;

  private View viewHomefgJt1;

  private View viewMyllGywm;

  private View viewMyllYjfk;

  private View viewMyllLxkf;

  /**
   * source is the root of the inflated layout. All lookups search under it, so it must already
   * contain every id used below.
   */
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when R.id.my_set is
    // absent. A layout that drops the id therefore fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'onClick'");
    // castView checks the view against ImageView.class and throws if it is some other widget, so
    // the field never holds a view of the wrong type.
    target.mySet = Utils.castView(view, R.id.my_set, "field 'mySet'", ImageView.class);
    viewMySet = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled. This prevents a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets the single onClick method tell the fourteen click sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_symx, "field 'mySymx' and method 'onClick'");
    target.mySymx = Utils.castView(view, R.id.my_symx, "field 'mySymx'", TextView.class);
    viewMySymx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display data use findRequiredViewAsType, which looks up and casts in one
    // call. They get no listener and so need no view* copy in this class.
    target.myZzc = Utils.findRequiredViewAsType(source, R.id.my_zzc, "field 'myZzc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_tx, "field 'myTx' and method 'onClick'");
    target.myTx = Utils.castView(view, R.id.my_tx, "field 'myTx'", TextView.class);
    viewMyTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myLjys = Utils.findRequiredViewAsType(source, R.id.my_ljys, "field 'myLjys'", TextView.class);
    target.myYtxje = Utils.findRequiredViewAsType(source, R.id.my_ytxje, "field 'myYtxje'", TextView.class);
    target.myDjsje = Utils.findRequiredViewAsType(source, R.id.my_djsje, "field 'myDjsje'", TextView.class);
    // Bound as a LinearLayout, so the layout must declare myll_1 as a LinearLayout or a subclass
    // of it.
    target.myll1 = Utils.findRequiredViewAsType(source, R.id.myll_1, "field 'myll1'", LinearLayout.class);
    target.homefgSjsj = Utils.findRequiredViewAsType(source, R.id.homefg_sjsj, "field 'homefgSjsj'", TextView.class);
    target.homefgTime = Utils.findRequiredViewAsType(source, R.id.homefg_time, "field 'homefgTime'", TextView.class);
    // First group of four clickable TextViews. All four share the onClick handler with the others.
    view = Utils.findRequiredView(source, R.id.homefg_zdy, "field 'homefgZdy' and method 'onClick'");
    target.homefgZdy = Utils.castView(view, R.id.homefg_zdy, "field 'homefgZdy'", TextView.class);
    viewHomefgZdy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_bz, "field 'homefgBz' and method 'onClick'");
    target.homefgBz = Utils.castView(view, R.id.homefg_bz, "field 'homefgBz'", TextView.class);
    viewHomefgBz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_zt, "field 'homefgZt' and method 'onClick'");
    target.homefgZt = Utils.castView(view, R.id.homefg_zt, "field 'homefgZt'", TextView.class);
    viewHomefgZt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_jt, "field 'homefgJt' and method 'onClick'");
    target.homefgJt = Utils.castView(view, R.id.homefg_jt, "field 'homefgJt'", TextView.class);
    viewHomefgJt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myYyje = Utils.findRequiredViewAsType(source, R.id.my_yyje, "field 'myYyje'", TextView.class);
    target.myDdbs = Utils.findRequiredViewAsType(source, R.id.my_ddbs, "field 'myDdbs'", TextView.class);
    target.myll2 = Utils.findRequiredViewAsType(source, R.id.myll_2, "field 'myll2'", LinearLayout.class);
    target.homefgSjsj1 = Utils.findRequiredViewAsType(source, R.id.homefg_sjsj1, "field 'homefgSjsj1'", TextView.class);
    target.homefgTime1 = Utils.findRequiredViewAsType(source, R.id.homefg_time1, "field 'homefgTime1'", TextView.class);
    // Second group, with ids ending in 1. It is wired exactly like the first group but to separate
    // views.
    view = Utils.findRequiredView(source, R.id.homefg_zdy1, "field 'homefgZdy1' and method 'onClick'");
    target.homefgZdy1 = Utils.castView(view, R.id.homefg_zdy1, "field 'homefgZdy1'", TextView.class);
    viewHomefgZdy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_bz1, "field 'homefgBz1' and method 'onClick'");
    target.homefgBz1 = Utils.castView(view, R.id.homefg_bz1, "field 'homefgBz1'", TextView.class);
    viewHomefgBz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_zt1, "field 'homefgZt1' and method 'onClick'");
    target.homefgZt1 = Utils.castView(view, R.id.homefg_zt1, "field 'homefgZt1'", TextView.class);
    viewHomefgZt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homefg_jt1, "field 'homefgJt1' and method 'onClick'");
    target.homefgJt1 = Utils.castView(view, R.id.homefg_jt1, "field 'homefgJt1'", TextView.class);
    viewHomefgJt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myYyje1 = Utils.findRequiredViewAsType(source, R.id.my_yyje1, "field 'myYyje1'", TextView.class);
    target.myDdbs1 = Utils.findRequiredViewAsType(source, R.id.my_ddbs1, "field 'myDdbs1'", TextView.class);
    target.myll3 = Utils.findRequiredViewAsType(source, R.id.myll_3, "field 'myll3'", LinearLayout.class);
    // The last three clickable views are LinearLayouts rather than TextViews, so a tap anywhere
    // inside each row reaches onClick.
    view = Utils.findRequiredView(source, R.id.myll_gywm, "field 'myllGywm' and method 'onClick'");
    target.myllGywm = Utils.castView(view, R.id.myll_gywm, "field 'myllGywm'", LinearLayout.class);
    viewMyllGywm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myll_yjfk, "field 'myllYjfk' and method 'onClick'");
    target.myllYjfk = Utils.castView(view, R.id.myll_yjfk, "field 'myllYjfk'", LinearLayout.class);
    viewMyllYjfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myll_lxkf, "field 'myllLxkf' and method 'onClick'");
    target.myllLxkf = Utils.castView(view, R.id.myll_lxkf, "field 'myllLxkf'", LinearLayout.class);
    viewMyllLxkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's bound fields and detaches all listeners, so the views and the fragment
   * stop referring to each other after teardown.
   */
  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second call finds null here and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above applies to every later call.
    this.target = null;

    // Nulling these lets the target drop its references to the layout's views even if the fragment
    // itself stays alive.
    target.mySet = null;
    target.mySymx = null;
    target.myZzc = null;
    target.myTx = null;
    target.myLjys = null;
    target.myYtxje = null;
    target.myDjsje = null;
    target.myll1 = null;
    target.homefgSjsj = null;
    target.homefgTime = null;
    target.homefgZdy = null;
    target.homefgBz = null;
    target.homefgZt = null;
    target.homefgJt = null;
    target.myYyje = null;
    target.myDdbs = null;
    target.myll2 = null;
    target.homefgSjsj1 = null;
    target.homefgTime1 = null;
    target.homefgZdy1 = null;
    target.homefgBz1 = null;
    target.homefgZt1 = null;
    target.homefgJt1 = null;
    target.myYyje1 = null;
    target.myDdbs1 = null;
    target.myll3 = null;
    target.myllGywm = null;
    target.myllYjfk = null;
    target.myllLxkf = null;

    // The anonymous listeners hold target, so removing them breaks the reference from each view
    // back to the fragment.
    viewMySet.setOnClickListener(null);
    viewMySet = null;
    viewMySymx.setOnClickListener(null);
    viewMySymx = null;
    viewMyTx.setOnClickListener(null);
    viewMyTx = null;
    viewHomefgZdy.setOnClickListener(null);
    viewHomefgZdy = null;
    viewHomefgBz.setOnClickListener(null);
    viewHomefgBz = null;
    viewHomefgZt.setOnClickListener(null);
    viewHomefgZt = null;
    viewHomefgJt.setOnClickListener(null);
    viewHomefgJt = null;
    viewHomefgZdy1.setOnClickListener(null);
    viewHomefgZdy1 = null;
    viewHomefgBz1.setOnClickListener(null);
    viewHomefgBz1 = null;
    viewHomefgZt1.setOnClickListener(null);
    viewHomefgZt1 = null;
    viewHomefgJt1.setOnClickListener(null);
    viewHomefgJt1 = null;
    viewMyllGywm.setOnClickListener(null);
    viewMyllGywm = null;
    viewMyllYjfk.setOnClickListener(null);
    viewMyllYjfk = null;
    viewMyllLxkf.setOnClickListener(null);
    viewMyllLxkf = null;
  }
}
