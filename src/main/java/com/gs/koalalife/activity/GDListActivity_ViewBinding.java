/*
 * Wires GDListActivity's view fields to views looked up by id under a root view, and sends
 * debounced clicks on back and ss to the activity's onClick. The constructor finds each required
 * view, casts it to its field type and, for the two clickable views, keeps the view so unbind can
 * detach its listener. unbind clears every field and listener, and can run only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GDListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null here means the bindings are already cleared.
   */
  private GDListActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity field alone is not used for
   * that.
   */
  private View backClickView;

  private View ssClickView;

  public GDListActivity_ViewBinding(GDListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GDListActivity_ViewBinding(final GDListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onClick once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ss, "field 'ss' and method 'onClick'");
    target.ss = Utils.castView(view, cn.quabevo.lmb.R.id.ss, "field 'ss'", Button.class);
    ssClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GDListActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.edt = null;
    target.ss = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ssClickView.setOnClickListener(null);
    ssClickView = null;
  }
}
