/*
 * Fills the view fields of `SECustomerActivity` from a root view and routes the back and search
 * views to its `onClick`. The two clickable views are kept so `unbind` can detach their listeners.
 * Lookups fail with the description text when a required view is missing or has the wrong type.
 */
package com.gs.koalalife.activity2;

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

public class SECustomerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by `unbind`; a null value means the bindings were already cleared.
   */
  private SECustomerActivity target;

  /**
   * These two fields keep the clickable views whose listeners `unbind` must remove.
   */
  private View view7f090145;

  private View view7f090c2e;

  public SECustomerActivity_ViewBinding(SECustomerActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SECustomerActivity_ViewBinding(final SECustomerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ss, "field 'ss' and method 'onClick'");
    target.ss = Utils.castView(view, cn.quabevo.lmb.R.id.ss, "field 'ss'", Button.class);
    view7f090c2e = view;
    // Repeated quick taps on the search view are suppressed before they reach `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SECustomerActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edt = null;
    target.ss = null;
    target.tvNoData = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners drops their references to the activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090c2e.setOnClickListener(null);
    view7f090c2e = null;
  }
}
