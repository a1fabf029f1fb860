/*
 * Binds HYListActivity's views and click handlers. Here the bare R is the video-editor R class,
 * which is used only for the back id, and every other id is qualified with cn.quabevo.lmb.R. The
 * constructor fills the activity's fields and sends clicks on back and the search button to the
 * activity's onClick. unbind clears the fields, detaches both listeners and fails if it is called
 * twice.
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

public class HYListActivity_ViewBinding implements Unbinder {
  private HYListActivity target;

  /**
   * These hold the two clickable views so that unbind can remove their listeners.
   */
  private View view7f090145;

  private View view7f090c2e;

  public HYListActivity_ViewBinding(HYListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HYListActivity_ViewBinding(final HYListActivity target, View source) {
    this.target = target;

    View view;
    // The back id is looked up through the editor R class, matching the activity's BindView and
    // OnClick ids.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt, "field 'edt'", EditText.class);
    // The search button gets a debounced listener, so a quick double tap starts one search instead
    // of two.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ss, "field 'ss' and method 'onClick'");
    target.ss = Utils.castView(view, cn.quabevo.lmb.R.id.ss, "field 'ss'", Button.class);
    view7f090c2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // refreshLayout is bound as a required view, so the activity's initRecyclerView can use it
    // without a null check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HYListActivity target = this.target;
    // A second unbind call throws instead of clearing the already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.edt = null;
    target.ss = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from keeping the finished activity reachable.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090c2e.setOnClickListener(null);
    view7f090c2e = null;
  }
}
