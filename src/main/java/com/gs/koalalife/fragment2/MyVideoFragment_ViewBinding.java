/*
 * Wires MyVideoFragment to its layout by finding the tab indicator and the view pager and storing
 * them in its fields. It fails at once if either id is missing or holds another view type.
 * unbind() nulls both fields and may run only once.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds MyVideoFragment's views from its layout; unbind() clears them.
 */
public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  public MyVideoFragment_ViewBinding(MyVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.magic_indicator is absent or is not a MagicIndicator.
    // A layout change is therefore caught at bind time, not at first use.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyVideoFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
