/*
 * Binds SETurnoverActivity's view fields to views found by id under a source view. Taps on back,
 * xkhgx, lkhgx and xzday go to the activity's onClick through debouncing listeners. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * throws if the id is absent. unbind undoes the work once: it nulls the activity's fields, then
 * detaches the listeners kept in this object's four View fields.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SETurnoverActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private SETurnoverActivity target;

  /**
   * Each view that got a click listener is also kept here, so unbind can still detach the listener
   * after the activity's own field for that view is nulled.
   */
  private View backView;

  private View xkhgxView;

  private View lkhgxView;

  private View xzdayView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SETurnoverActivity_ViewBinding(SETurnoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SETurnoverActivity_ViewBinding(final SETurnoverActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so onClick sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.kh, "field 'kh'", TextView.class);
    target.gxje = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gxje, "field 'gxje'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.xkhgx, "field 'xkhgx' and method 'onClick'");
    target.xkhgx = Utils.castView(view, cn.quabevo.lmb.R.id.xkhgx, "field 'xkhgx'", TextView.class);
    xkhgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.lkhgx, "field 'lkhgx' and method 'onClick'");
    target.lkhgx = Utils.castView(view, cn.quabevo.lmb.R.id.lkhgx, "field 'lkhgx'", TextView.class);
    lkhgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.day = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.day, "field 'day'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.xzday, "field 'xzday' and method 'onClick'");
    target.xzday = Utils.castView(view, cn.quabevo.lmb.R.id.xzday, "field 'xzday'", TextView.class);
    xzdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SETurnoverActivity target = this.target;
    // A second unbind finds target already null and throws instead of releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.kh = null;
    target.gxje = null;
    target.xkhgx = null;
    target.lkhgx = null;
    target.day = null;
    target.xzday = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed only after the fields are nulled, using the references saved in the
    // constructor.
    backView.setOnClickListener(null);
    backView = null;
    xkhgxView.setOnClickListener(null);
    xkhgxView = null;
    lkhgxView.setOnClickListener(null);
    lkhgxView = null;
    xzdayView.setOnClickListener(null);
    xzdayView = null;
  }
}
