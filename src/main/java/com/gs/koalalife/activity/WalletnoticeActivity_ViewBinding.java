/*
 * Connects WalletnoticeActivity's back image, title text and two switches to the views with
 * matching ids under a root view, which defaults to the window's decor view. Clicks on back call
 * onClick and clicks on noticeLl call onNotice, each through a debouncing listener. The activity
 * has no field for noticeLl, so only this binding holds a reference to it, and unbind uses that
 * reference to remove its listener. unbind also nulls the activity's fields and may be called only
 * once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

public class WalletnoticeActivity_ViewBinding implements Unbinder {
  private WalletnoticeActivity target;

  private View view7f090145;

  private View view7f090845;

  public WalletnoticeActivity_ViewBinding(WalletnoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletnoticeActivity_ViewBinding(final WalletnoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onClick takes no arguments, so the clicked view is dropped here.
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tzApp = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tz_app, "field 'tzApp'", Switch.class);
    target.tzGzh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tz_gzh, "field 'tzGzh'", Switch.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.noticeLl, "method 'onNotice'");
    view7f090845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotice();
      }
    });
  }

  @Override
  public void unbind() {
    WalletnoticeActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.tzApp = null;
    target.tzGzh = null;

    // Clearing the listeners drops the references to the activity that the anonymous listeners
    // captured as target.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090845.setOnClickListener(null);
    view7f090845 = null;
  }
}
