/*
 * Binds GDbalanceActivity's views and click handling with Butter Knife's helpers. The constructor
 * looks up each required view under the source view, casts it and stores it in the activity's
 * fields. It also gives four of those views a debouncing click listener that forwards to the
 * activity's onClick. unbind reverses this, nulling the fields and detaching the listeners, and
 * may run only once. All lookups happen in the constructor, so the layout must already be set when
 * the binding is built.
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

public class GDbalanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private GDbalanceActivity target;

  /**
   * Each of the four views given a click listener is kept so unbind can take the listener off
   * again.
   */
  private View backClickView;

  private View balTxClickView;

  private View bal_gbmxClickView;

  private View bal_fhmxClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public GDbalanceActivity_ViewBinding(GDbalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDbalanceActivity_ViewBinding(final GDbalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing; the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops further clicks until it re-enables itself after handling one,
    // so a quick double tap forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.balYe = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.bal_ye, "field 'balYe'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.bal_tx, "field 'balTx' and method 'onClick'");
    target.balTx = Utils.castView(view, cn.quabevo.lmb.R.id.bal_tx, "field 'balTx'", TextView.class);
    balTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balLjcz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.bal_ljcz, "field 'balLjcz'", TextView.class);
    target.balGbye = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.bal_gbye, "field 'balGbye'", TextView.class);
    target.balFh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.bal_fh, "field 'balFh'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.bal_gbmx, "field 'bal_gbmx' and method 'onClick'");
    target.bal_gbmx = Utils.castView(view, cn.quabevo.lmb.R.id.bal_gbmx, "field 'bal_gbmx'", TextView.class);
    bal_gbmxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.bal_fhmx, "field 'bal_fhmx' and method 'onClick'");
    target.bal_fhmx = Utils.castView(view, cn.quabevo.lmb.R.id.bal_fhmx, "field 'bal_fhmx'", TextView.class);
    bal_fhmxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bal_fhbl = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.bal_fhbl, "field 'bal_fhbl'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GDbalanceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.balYe = null;
    target.balTx = null;
    target.balLjcz = null;
    target.balGbye = null;
    target.balFh = null;
    target.bal_gbmx = null;
    target.bal_fhmx = null;
    target.bal_fhbl = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Taking the listeners off removes the views' references to the anonymous listeners, which
    // hold the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    balTxClickView.setOnClickListener(null);
    balTxClickView = null;
    bal_gbmxClickView.setOnClickListener(null);
    bal_gbmxClickView = null;
    bal_fhmxClickView.setOnClickListener(null);
    bal_fhmxClickView = null;
  }
}
