/*
 * Fills QRcodeShareActivity's tab layout, pager and rules text fields from the window. It attaches
 * a debounced click on the back view that calls back(). unbind clears these fields and the
 * listener, and it may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.androidkun.xtablayout.XTabLayout;

public class QRcodeShareActivity_ViewBinding implements Unbinder {
  private QRcodeShareActivity target;

  private View backView;

  public QRcodeShareActivity_ViewBinding(QRcodeShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRcodeShareActivity_ViewBinding(final QRcodeShareActivity target, View source) {
    this.target = target;

    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.qrcode_share_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.qrcode_share_viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_active_rule = Utils.findRequiredViewAsType(source, R.id.tv_active_rule, "field 'tv_active_rule'", TextView.class);
    // back is bound only as a click target, not as an activity field; the view is kept in backView
    // so unbind can detach its listener.
    View view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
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
    QRcodeShareActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;
    target.tv_active_rule = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
