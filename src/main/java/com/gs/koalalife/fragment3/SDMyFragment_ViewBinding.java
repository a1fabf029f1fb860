/*
 * Wires SDMyFragment's annotated fields and click methods to views in the inflated layout, and
 * undoes that wiring in unbind. Each view is looked up by id as a required view; the description
 * string names the field or method for the error raised when the id is absent. Ten views get
 * debouncing click listeners that forward to the fragment, and four of them share onClick(View),
 * which switches on the clicked view's id. Each clicked view is kept in a field so unbind can
 * detach its listener. Nine fragment fields are assigned here and nulled again in unbind.
 */
package com.gs.koalalife.fragment3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class SDMyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Its null state also marks the binding as already cleared.
   */
  private SDMyFragment target;

  /**
   * Click-target fields like this one exist only so unbind can remove the listener it set.
   */
  private View relatClickView;

  private View sdMyxxzxClickView;

  private View sdMyzxkfClickView;

  private View sdMyfxtjClickView;

  private View qiehuanClickView;

  private View tcdlClickView;

  private View sdMyyxgwClickView;

  private View sdWdflClickView;

  private View userXyRlClickView;

  private View userYsRlClickView;

  /**
   * Plain view fields are filled first. For views that are both a field and a click target, one
   * findRequiredView result is cast for the field and reused for the listener, so each id is
   * looked up once.
   */
  public SDMyFragment_ViewBinding(final SDMyFragment target, View source) {
    this.target = target;

    target.sdMyimg = Utils.findRequiredViewAsType(source, R.id.sd_myimg, "field 'sdMyimg'", RoundedImageView.class);
    target.sdMyname = Utils.findRequiredViewAsType(source, R.id.sd_myname, "field 'sdMyname'", TextView.class);
    target.sdMyrz = Utils.findRequiredViewAsType(source, R.id.sd_myrz, "field 'sdMyrz'", TextView.class);
    target.sdMygsname = Utils.findRequiredViewAsType(source, R.id.sd_mygsname, "field 'sdMygsname'", TextView.class);
    target.sdMycode = Utils.findRequiredViewAsType(source, R.id.sd_mycode, "field 'sdMycode'", TextView.class);
    View view;
    // The description mentions both the field and the method, so a missing id reports every
    // binding that needed it.
    view = Utils.findRequiredView(source, R.id.relat, "field 'relat' and method 'relat'");
    target.relat = Utils.castView(view, R.id.relat, "field 'relat'", RelativeLayout.class);
    relatClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relat();
      }
    });
    view = Utils.findRequiredView(source, R.id.sd_myxxzx, "field 'sdMyxxzx' and method 'onClick'");
    target.sdMyxxzx = Utils.castView(view, R.id.sd_myxxzx, "field 'sdMyxxzx'", RelativeLayout.class);
    sdMyxxzxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment's shared onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sd_myzxkf, "field 'sdMyzxkf' and method 'kefu'");
    target.sdMyzxkf = Utils.castView(view, R.id.sd_myzxkf, "field 'sdMyzxkf'", RelativeLayout.class);
    sdMyzxkfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.sd_myfxtj, "field 'sdMyfxtj' and method 'onClick'");
    target.sdMyfxtj = Utils.castView(view, R.id.sd_myfxtj, "field 'sdMyfxtj'", RelativeLayout.class);
    sdMyfxtjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the fragment. Only its listener is bound, so only the click-view
    // field keeps it.
    view = Utils.findRequiredView(source, R.id.qiehuan, "method 'qiehuan'");
    qiehuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiehuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.sd_tcdl, "method 'tcdl'");
    tcdlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tcdl();
      }
    });
    // Shares onClick with the message-center and share entries. Here it has no field, only a
    // listener.
    view = Utils.findRequiredView(source, R.id.sd_myyxgw, "method 'onClick'");
    sdMyyxgwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sd_wdfl, "method 'onClick'");
    sdWdflClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user-agreement and privacy rows below bind listeners only. Each forwards to its own
    // no-argument method.
    view = Utils.findRequiredView(source, R.id.userXyRl, "method 'onUserXy'");
    userXyRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserXy();
      }
    });
    view = Utils.findRequiredView(source, R.id.userYsRl, "method 'onUserYs'");
    userYsRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserYs();
      }
    });
  }

  /**
   * A second call throws, because target is already null. Fragment fields are nulled first, which
   * the null check in getstatus relies on; listeners are then detached so the views no longer
   * reference the fragment.
   */
  @Override
  public void unbind() {
    SDMyFragment target = this.target;
    // This guard makes unbind single-use. The target is cleared immediately after it passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdMyimg = null;
    target.sdMyname = null;
    target.sdMyrz = null;
    target.sdMygsname = null;
    target.sdMycode = null;
    target.relat = null;
    target.sdMyxxzx = null;
    target.sdMyzxkf = null;
    target.sdMyfxtj = null;

    // Each listener is removed before its reference is dropped. Without this, a retained view
    // would keep a callback into the unbound fragment.
    relatClickView.setOnClickListener(null);
    relatClickView = null;
    sdMyxxzxClickView.setOnClickListener(null);
    sdMyxxzxClickView = null;
    sdMyzxkfClickView.setOnClickListener(null);
    sdMyzxkfClickView = null;
    sdMyfxtjClickView.setOnClickListener(null);
    sdMyfxtjClickView = null;
    qiehuanClickView.setOnClickListener(null);
    qiehuanClickView = null;
    tcdlClickView.setOnClickListener(null);
    tcdlClickView = null;
    sdMyyxgwClickView.setOnClickListener(null);
    sdMyyxgwClickView = null;
    sdWdflClickView.setOnClickListener(null);
    sdWdflClickView = null;
    userXyRlClickView.setOnClickListener(null);
    userXyRlClickView = null;
    userYsRlClickView.setOnClickListener(null);
    userYsRlClickView = null;
  }
}
