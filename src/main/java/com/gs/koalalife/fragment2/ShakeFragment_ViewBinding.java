/*
 * Binds ShakeFragment's views from an inflated layout, routes taps on three of them to the
 * fragment's onClick, and undoes all of it in unbind. The constructor looks up each required view
 * by id, casts it to the declared type and stores it in the fragment's field. The three clickable
 * views are also kept here, because unbind needs them to detach their listeners. unbind works
 * once: a second call finds target already null and throws IllegalStateException.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.TurntableView;

public class ShakeFragment_ViewBinding implements Unbinder {
  private ShakeFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's own field is nulled first.
   */
  private View hongbaoView;

  private View huodongView;

  private View zjjrView;

  public ShakeFragment_ViewBinding(final ShakeFragment target, View source) {
    this.target = target;

    target.turntable = Utils.findRequiredViewAsType(source, R.id.turntable, "field 'turntable'", TurntableView.class);
    target.ivNode = Utils.findRequiredViewAsType(source, R.id.iv_node, "field 'ivNode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hongbao, "field 'hongbao' and method 'onClick'");
    target.hongbao = Utils.castView(view, R.id.hongbao, "field 'hongbao'", ImageView.class);
    hongbaoView = view;
    // Every listener hands the tapped view to one shared onClick, so that method must tell
    // hongbao, huodong and zjjr apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yyyNum = Utils.findRequiredViewAsType(source, R.id.yyy_num, "field 'yyyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huodong, "field 'huodong' and method 'onClick'");
    target.huodong = Utils.castView(view, R.id.huodong, "field 'huodong'", TextView.class);
    huodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zjjr, "field 'zjjr' and method 'onClick'");
    target.zjjr = Utils.castView(view, R.id.zjjr, "field 'zjjr'", TextView.class);
    zjjrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the views are cleared, so a repeated unbind fails at the check
    // above instead of touching released views.
    ShakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turntable = null;
    target.ivNode = null;
    target.hongbao = null;
    target.yyyNum = null;
    target.huodong = null;
    target.zjjr = null;
    target.time = null;

    // Listeners are detached here because the listener objects hold the fragment through target.
    hongbaoView.setOnClickListener(null);
    hongbaoView = null;
    huodongView.setOnClickListener(null);
    huodongView = null;
    zjjrView.setOnClickListener(null);
    zjjrView = null;
  }
}
