/*
 * Connects the views in a PersonalFragment layout to that fragment's fields and sends their clicks
 * to its onClick, and unbind later removes those connections. The constructor looks up each
 * required view under the given source and casts it to its field type. For the seven clickable
 * views it also keeps a reference here, so unbind can take the listener off again. unbind may run
 * only once after the constructor, because a second call throws.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private PersonalFragment target;

  /**
   * Each of these view fields exists only so unbind can clear that view's click listener; the
   * matching field on the fragment is set to null separately.
   */
  private View view7f0908b5;

  private View view7f0908b7;

  private View view7f0908b2;

  private View view7f0908ba;

  private View view7f0908b9;

  private View view7f0908bd;

  private View view7f090938;

  /**
   * findRequiredView throws if the id is missing from source, so the layout must contain every
   * view bound here; the description string only goes into that error message. All seven debounced
   * listeners, which skip rapid repeat clicks, call the same onClick, and that method must tell
   * the views apart by the View it receives.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.per_img, "field 'perImg' and method 'onClick'");
    target.perImg = Utils.castView(view, R.id.per_img, "field 'perImg'", RoundedImageView.class);
    view7f0908b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_name, "field 'perName' and method 'onClick'");
    target.perName = Utils.castView(view, R.id.per_name, "field 'perName'", TextView.class);
    view7f0908b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_state, "field 'perState' and method 'onClick'");
    target.perState = Utils.castView(view, R.id.per_state, "field 'perState'", ImageView.class);
    view7f0908ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_set, "field 'perSet' and method 'onClick'");
    target.perSet = Utils.castView(view, R.id.per_set, "field 'perSet'", ImageView.class);
    view7f0908b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_tongzhi, "field 'perTongzhi' and method 'onClick'");
    target.perTongzhi = Utils.castView(view, R.id.per_tongzhi, "field 'perTongzhi'", ImageView.class);
    view7f0908bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_cwdr, "field 'perCwdr' and method 'onClick'");
    target.perCwdr = Utils.castView(view, R.id.per_cwdr, "field 'perCwdr'", ImageView.class);
    view7f0908b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views are only assigned, with no listener, so unbind sets them to null but has
    // nothing to detach.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.fenshi = Utils.findRequiredViewAsType(source, R.id.fenshi, "field 'fenshi'", TextView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    // This view gets a click handler but no field on the fragment, so the reference kept here is
    // the only one this class holds.
    view = Utils.findRequiredView(source, R.id.qiehuan, "method 'onClick'");
    view7f090938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Copying target to a local first lets the fragment's fields be cleared after this.target is
    // set to null; a second call fails here and touches no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perImg = null;
    target.perName = null;
    target.perState = null;
    target.perSet = null;
    target.perTongzhi = null;
    target.perCwdr = null;
    target.tabTitle = null;
    target.viewPager = null;
    target.guanzhu = null;
    target.fenshi = null;
    target.shoucang = null;

    // Removing the listeners means the views no longer hold the anonymous handlers, and each of
    // those handlers holds the fragment.
    view7f0908b5.setOnClickListener(null);
    view7f0908b5 = null;
    view7f0908b7.setOnClickListener(null);
    view7f0908b7 = null;
    view7f0908ba.setOnClickListener(null);
    view7f0908ba = null;
    view7f0908b9.setOnClickListener(null);
    view7f0908b9 = null;
    view7f0908bd.setOnClickListener(null);
    view7f0908bd = null;
    view7f0908b2.setOnClickListener(null);
    view7f0908b2 = null;
    view7f090938.setOnClickListener(null);
    view7f090938 = null;
  }
}
