/*
 * Holds SuperEmployeeManageActivity's two clickable views alongside its target so that unbind can
 * detach their listeners and clear the activity's view fields.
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

/**
 * Binds SuperEmployeeManageActivity's views and routes back and btn clicks to its onClick. The
 * back, recycler_view and layout_refresh ids come from com.aliyun.svideo.editor.R, the rest from
 * cn.quabevo.lmb.R. Each must exist in the layout or binding throws.
 */
public class SuperEmployeeManageActivity_ViewBinding implements Unbinder {
  private SuperEmployeeManageActivity target;

  private View backView;

  private View btnView;

  public SuperEmployeeManageActivity_ViewBinding(SuperEmployeeManageActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeManageActivity_ViewBinding(final SuperEmployeeManageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Any missing id throws at its own lookup, and fields bound before that point stay set.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperEmployeeManageActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btn = null;

    // The anonymous listeners capture target. Detaching them stops these views from calling
    // onClick after unbind.
    backView.setOnClickListener(null);
    backView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
