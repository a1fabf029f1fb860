/*
 * Binds the fields of SDBillDetailsActivity to the views in its layout and routes clicks on the
 * back and date views to the activity's onClick through debouncing listeners. The constructor
 * fills every field at once and fails if a required view is missing. unbind clears the fields and
 * both listeners, and it throws IllegalStateException if called a second time.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SDBillDetailsActivity_ViewBinding implements Unbinder {
  private SDBillDetailsActivity target;

  private View backView;

  private View xzdayView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first.
   */
  public SDBillDetailsActivity_ViewBinding(SDBillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDBillDetailsActivity_ViewBinding(final SDBillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target: it is found once, cast to ImageView for
    // the field, and kept in backView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.day, "field 'day'", TextView.class);
    // The date view follows the same pattern; both listeners pass on the clicked view, and onClick
    // tells them apart by its id.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.srje = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.srje, "field 'srje'", TextView.class);
    target.zcje = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.zcje, "field 'zcje'", TextView.class);
  }

  @Override
  public void unbind() {
    SDBillDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.day = null;
    target.xzday = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.srje = null;
    target.zcje = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    xzdayView.setOnClickListener(null);
    xzdayView = null;
  }
}
