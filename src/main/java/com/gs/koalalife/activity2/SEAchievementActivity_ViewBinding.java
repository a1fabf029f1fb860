/*
 * Connects SEAchievementActivity's fields to views found in its layout. The back and xzday views
 * are looked up, cast and given debouncing listeners that call the activity's onClick(View). The
 * day, tvNoData, recyclerView and refreshLayout views are only assigned. unbind() clears those
 * fields and both listeners, and it throws if called a second time.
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

public class SEAchievementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value to detect a repeated call.
   */
  private SEAchievementActivity target;

  private View backView;

  /**
   * Saved so that unbind() can detach the xzday listener after target.xzday has been nulled.
   */
  private View xzdayView;

  public SEAchievementActivity_ViewBinding(SEAchievementActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SEAchievementActivity_ViewBinding(final SEAchievementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.day = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.day, "field 'day'", TextView.class);
    // The listener is attached to the same view that is stored in target.xzday, so onClick
    // receives that view and can match its id against cn.quabevo.lmb.R.id.xzday.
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
    // This id must match the RecyclerView in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up through com.aliyun.svideo.editor.R, like back, so the layout's view has to carry
    // that id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SEAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.day = null;
    target.xzday = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    backView.setOnClickListener(null);
    backView = null;
    xzdayView.setOnClickListener(null);
    xzdayView = null;
  }
}
