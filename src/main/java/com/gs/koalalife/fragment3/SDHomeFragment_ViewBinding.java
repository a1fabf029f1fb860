/*
 * Connects an SDHomeFragment to its inflated layout. The constructor looks up each required view
 * under source by id, stores typed references in the fragment's fields, and attaches debouncing
 * click listeners. Most of these listeners forward to the fragment's onClick(View); the earningsLl
 * row calls onEarn() instead. The raw View of every view with a listener is also kept in a private
 * field here, so unbind can detach it later. unbind may run once: it clears the fragment's fields
 * and every listener, and a second call throws.
 */
package com.gs.koalalife.fragment3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Holds the fragment only until unbind; a null target is how unbind tells that the binding was
 * already released.
 */
public class SDHomeFragment_ViewBinding implements Unbinder {
  private SDHomeFragment target;

  /**
   * Each View field below holds a view whose listener was set in the constructor. That includes
   * sdhome_shjj and earningsLl, which have no field on the fragment, so these fields are the only
   * way unbind can reach them.
   */
  private View sdhomeLiaotianView;

  private View sdhomeKefuView;

  private View sdhomeWdyjView;

  private View sdhomeJymxView;

  private View sdhomeShglView;

  private View sdhomeJjglView;

  private View sdhomeDlglView;

  private View sdhomeJjcgView;

  private View sdhomeJyView;

  private View sdhomeSyView;

  private View sdhomeJhView;

  private View sdhomeXzView;

  private View sdhomeShjjView;

  private View earningsLlView;

  /**
   * source is the root that is searched for every id. findRequiredView throws, with the quoted
   * field and method names in its message, when an id is absent. A layout that lacks any of these
   * ids therefore fails here instead of leaving a null field for later code to trip over.
   */
  public SDHomeFragment_ViewBinding(final SDHomeFragment target, View source) {
    this.target = target;

    // Reused for each id that gets both a fragment field and a listener; it is reassigned before
    // each listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.sdhome_liaotian, "field 'sdhomeLiaotian' and method 'onClick'");
    // castView checks the found view against the declared widget class and fails with the field
    // name in its message if the layout uses a different class.
    target.sdhomeLiaotian = Utils.castView(view, R.id.sdhome_liaotian, "field 'sdhomeLiaotian'", ImageView.class);
    sdhomeLiaotianView = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset has run, so
    // a fast double tap reaches the handler once. The fragment tells the sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_kefu, "field 'sdhomeKefu' and method 'onClick'");
    target.sdhomeKefu = Utils.castView(view, R.id.sdhome_kefu, "field 'sdhomeKefu'", ImageView.class);
    sdhomeKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are display-only: a typed lookup with no listener, so unbind only has to null
    // the fragment field.
    target.sdhomeJrjye = Utils.findRequiredViewAsType(source, R.id.sdhome_jrjye, "field 'sdhomeJrjye'", TextView.class);
    target.sdhomeJrsy = Utils.findRequiredViewAsType(source, R.id.sdhome_jrsy, "field 'sdhomeJrsy'", TextView.class);
    target.sdhomeJrxz = Utils.findRequiredViewAsType(source, R.id.sdhome_jrxz, "field 'sdhomeJrxz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdhome_wdyj, "field 'sdhomeWdyj' and method 'onClick'");
    target.sdhomeWdyj = Utils.castView(view, R.id.sdhome_wdyj, "field 'sdhomeWdyj'", LinearLayout.class);
    sdhomeWdyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_jymx, "field 'sdhomeJymx' and method 'onClick'");
    target.sdhomeJymx = Utils.castView(view, R.id.sdhome_jymx, "field 'sdhomeJymx'", LinearLayout.class);
    sdhomeJymxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_shgl, "field 'sdhomeShgl' and method 'onClick'");
    target.sdhomeShgl = Utils.castView(view, R.id.sdhome_shgl, "field 'sdhomeShgl'", TextView.class);
    sdhomeShglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_jjgl, "field 'sdhomeJjgl' and method 'onClick'");
    target.sdhomeJjgl = Utils.castView(view, R.id.sdhome_jjgl, "field 'sdhomeJjgl'", TextView.class);
    sdhomeJjglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_dlgl, "field 'sdhomeDlgl' and method 'onClick'");
    target.sdhomeDlgl = Utils.castView(view, R.id.sdhome_dlgl, "field 'sdhomeDlgl'", TextView.class);
    sdhomeDlglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_jjcg, "field 'sdhomeJjcg' and method 'onClick'");
    target.sdhomeJjcg = Utils.castView(view, R.id.sdhome_jjcg, "field 'sdhomeJjcg'", TextView.class);
    sdhomeJjcgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_jy, "field 'sdhomeJy' and method 'onClick'");
    target.sdhomeJy = Utils.castView(view, R.id.sdhome_jy, "field 'sdhomeJy'", TextView.class);
    sdhomeJyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_sy, "field 'sdhomeSy' and method 'onClick'");
    target.sdhomeSy = Utils.castView(view, R.id.sdhome_sy, "field 'sdhomeSy'", TextView.class);
    sdhomeSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_jh, "field 'sdhomeJh' and method 'onClick'");
    target.sdhomeJh = Utils.castView(view, R.id.sdhome_jh, "field 'sdhomeJh'", TextView.class);
    sdhomeJhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdhome_xz, "field 'sdhomeXz' and method 'onClick'");
    target.sdhomeXz = Utils.castView(view, R.id.sdhome_xz, "field 'sdhomeXz'", TextView.class);
    sdhomeXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ten more display-only text views; they are fetched and type-checked the same way, with
    // nothing to detach later.
    target.sdhomeText11 = Utils.findRequiredViewAsType(source, R.id.sdhome_text11, "field 'sdhomeText11'", TextView.class);
    target.sdhomeText12 = Utils.findRequiredViewAsType(source, R.id.sdhome_text12, "field 'sdhomeText12'", TextView.class);
    target.sdhomeText21 = Utils.findRequiredViewAsType(source, R.id.sdhome_text21, "field 'sdhomeText21'", TextView.class);
    target.sdhomeText22 = Utils.findRequiredViewAsType(source, R.id.sdhome_text22, "field 'sdhomeText22'", TextView.class);
    target.sdhomeText31 = Utils.findRequiredViewAsType(source, R.id.sdhome_text31, "field 'sdhomeText31'", TextView.class);
    target.sdhomeText32 = Utils.findRequiredViewAsType(source, R.id.sdhome_text32, "field 'sdhomeText32'", TextView.class);
    target.sdhomeText41 = Utils.findRequiredViewAsType(source, R.id.sdhome_text41, "field 'sdhomeText41'", TextView.class);
    target.sdhomeText42 = Utils.findRequiredViewAsType(source, R.id.sdhome_text42, "field 'sdhomeText42'", TextView.class);
    target.sdhomeText51 = Utils.findRequiredViewAsType(source, R.id.sdhome_text51, "field 'sdhomeText51'", TextView.class);
    target.sdhomeText52 = Utils.findRequiredViewAsType(source, R.id.sdhome_text52, "field 'sdhomeText52'", TextView.class);
    // The message names only the method because this view has no fragment field; sdhomeShjjView is
    // its sole reference.
    view = Utils.findRequiredView(source, R.id.sdhome_shjj, "method 'onClick'");
    sdhomeShjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This listener calls onEarn() with no argument, so the fragment's onClick switch never
    // receives earningsLl.
    view = Utils.findRequiredView(source, R.id.earningsLl, "method 'onEarn'");
    earningsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEarn();
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a second call throws IllegalStateException
   * without touching any view.
   */
  @Override
  public void unbind() {
    SDHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view hierarchy be released while the
    // fragment object itself stays alive.
    target.sdhomeLiaotian = null;
    target.sdhomeKefu = null;
    target.sdhomeJrjye = null;
    target.sdhomeJrsy = null;
    target.sdhomeJrxz = null;
    target.sdhomeWdyj = null;
    target.sdhomeJymx = null;
    target.sdhomeShgl = null;
    target.sdhomeJjgl = null;
    target.sdhomeDlgl = null;
    target.sdhomeJjcg = null;
    target.sdhomeJy = null;
    target.sdhomeSy = null;
    target.sdhomeJh = null;
    target.sdhomeXz = null;
    target.sdhomeText11 = null;
    target.sdhomeText12 = null;
    target.sdhomeText21 = null;
    target.sdhomeText22 = null;
    target.sdhomeText31 = null;
    target.sdhomeText32 = null;
    target.sdhomeText41 = null;
    target.sdhomeText42 = null;
    target.sdhomeText51 = null;
    target.sdhomeText52 = null;

    // Removing each listener drops the anonymous class, and with it the captured fragment, from
    // the view. The null assignments then release the views held by this binder.
    sdhomeLiaotianView.setOnClickListener(null);
    sdhomeLiaotianView = null;
    sdhomeKefuView.setOnClickListener(null);
    sdhomeKefuView = null;
    sdhomeWdyjView.setOnClickListener(null);
    sdhomeWdyjView = null;
    sdhomeJymxView.setOnClickListener(null);
    sdhomeJymxView = null;
    sdhomeShglView.setOnClickListener(null);
    sdhomeShglView = null;
    sdhomeJjglView.setOnClickListener(null);
    sdhomeJjglView = null;
    sdhomeDlglView.setOnClickListener(null);
    sdhomeDlglView = null;
    sdhomeJjcgView.setOnClickListener(null);
    sdhomeJjcgView = null;
    sdhomeJyView.setOnClickListener(null);
    sdhomeJyView = null;
    sdhomeSyView.setOnClickListener(null);
    sdhomeSyView = null;
    sdhomeJhView.setOnClickListener(null);
    sdhomeJhView = null;
    sdhomeXzView.setOnClickListener(null);
    sdhomeXzView = null;
    sdhomeShjjView.setOnClickListener(null);
    sdhomeShjjView = null;
    earningsLlView.setOnClickListener(null);
    earningsLlView = null;
  }
}
