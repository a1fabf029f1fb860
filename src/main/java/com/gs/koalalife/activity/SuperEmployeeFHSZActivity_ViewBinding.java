/*
 * Binds SuperEmployeeFHSZActivity's view fields and its onClick handler to the inflated layout,
 * and undoes that in unbind. The constructor assigns each required view into the target's fields.
 * It wires back and btn to a debouncing listener that forwards to target.onClick, and keeps both
 * views so unbind can clear those listeners after nulling the fields; a second unbind throws.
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

public class SuperEmployeeFHSZActivity_ViewBinding implements Unbinder {
  private SuperEmployeeFHSZActivity target;

  private View backClickView;

  private View btnClickView;

  public SuperEmployeeFHSZActivity_ViewBinding(SuperEmployeeFHSZActivity target) {
    // The decor view is searched, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeFHSZActivity_ViewBinding(final SuperEmployeeFHSZActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing required id throws here, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    // tvNoData, recyclerView and refreshLayout are only assigned here; the refresh and load-more
    // listeners are attached later in initRecyclerView.
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperEmployeeFHSZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btn = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
