/*
 * Binds SuperEmployeeDistributionActivity's annotated fields to views under a root view and sends
 * clicks on the back icon and the btn button to the activity's onClick, which tells them apart by
 * id. Each view is found by id and cast to the field's type, and binding fails with an error if
 * one is missing. The two clickable views are kept in this binder so unbind can remove their
 * listeners. unbind nulls all seven view fields and may be called only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuperEmployeeDistributionActivity_ViewBinding implements Unbinder {
  private SuperEmployeeDistributionActivity target;

  private View viewBack;

  private View viewBtn;

  public SuperEmployeeDistributionActivity_ViewBinding(SuperEmployeeDistributionActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeDistributionActivity_ViewBinding(final SuperEmployeeDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both must exist under these ids, since initRecyclerView uses recyclerView and refreshLayout
    // without null checks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    // Clicks are debounced, then passed to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperEmployeeDistributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btn = null;

    // Detaching the listeners stops the views from referencing the activity through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
