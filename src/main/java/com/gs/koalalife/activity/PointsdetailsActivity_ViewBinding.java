/*
 * Connects PointsdetailsActivity to its layout: it stores eight views in the activity's fields and
 * routes clicks on back, ljdh and time to the activity's onClick. unbind clears those fields and
 * detaches the three listeners.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsdetailsActivity_ViewBinding implements Unbinder {
  private PointsdetailsActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f090145;

  private View view7f090705;

  private View view7f090d15;

  public PointsdetailsActivity_ViewBinding(PointsdetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout or the view has the wrong class, so a
   * layout mismatch fails while binding.
   */
  public PointsdetailsActivity_ViewBinding(final PointsdetailsActivity target, View source) {
    this.target = target;

    View view;
    // back's id comes from the editor's R class while the rest use cn.quabevo.lmb.R. The activity's
    // onClick switch relies on these same ids.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // The debouncing listener ignores a repeat click that arrives before clicks are re-enabled
    // after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use the single-step lookup-and-cast form.
    target.kyjf = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.kyjf, "field 'kyjf'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.ljdh, "field 'ljdh' and method 'onClick'");
    target.ljdh = Utils.castView(view, cn.quabevo.lmb.R.id.ljdh, "field 'ljdh'", TextView.class);
    view7f090705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.header, "field 'header'", LinearLayout.class);
    // The time label is both a field and a click source; tapping it opens the date-range dialog.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, cn.quabevo.lmb.R.id.time, "field 'time'", TextView.class);
    view7f090d15 = view;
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
    PointsdetailsActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.kyjf = null;
    target.ljdh = null;
    target.header = null;
    target.time = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous objects that hold the activity as target.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090705.setOnClickListener(null);
    view7f090705 = null;
    view7f090d15.setOnClickListener(null);
    view7f090d15 = null;
  }
}
