/*
 * Connects NewMerchantActivity to its layout. The constructor looks up the tab strip, the pager
 * and the rule text by id, stores them in the activity's fields, and wires the back view to call
 * back() through a debouncing click listener. unbind reverses this by clearing those fields and
 * the listener. It can run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;

public class NewMerchantActivity_ViewBinding implements Unbinder {
  private NewMerchantActivity target;

  private View backView;

  public NewMerchantActivity_ViewBinding(NewMerchantActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewMerchantActivity_ViewBinding(final NewMerchantActivity target, View source) {
    this.target = target;

    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.qrcode_share_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.qrcode_share_viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_active_rule = Utils.findRequiredViewAsType(source, R.id.tv_active_rule, "field 'tv_active_rule'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    // Kept so that unbind can remove the listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NewMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;
    target.tv_active_rule = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
