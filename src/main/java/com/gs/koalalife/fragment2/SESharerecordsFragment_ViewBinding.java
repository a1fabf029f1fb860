/*
 * Wires SESharerecordsFragment to its layout. The constructor stores the date, the two share
 * figures, the empty-state text, the list and the refresh layout in fields. It then binds xzday
 * both as a field and as a click target that calls the fragment's no-argument onClick. unbind()
 * nulls every field, removes that one listener, and may run only once.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SESharerecordsFragment's views and click handlers from its layout; unbind() clears them.
 */
public class SESharerecordsFragment_ViewBinding implements Unbinder {
  private SESharerecordsFragment target;

  private View xzdayView;

  public SESharerecordsFragment_ViewBinding(final SESharerecordsFragment target, View source) {
    this.target = target;

    View view;
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.jrfx = Utils.findRequiredViewAsType(source, R.id.jrfx, "field 'jrfx'", TextView.class);
    target.ljfx = Utils.findRequiredViewAsType(source, R.id.ljfx, "field 'ljfx'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // xzday is looked up once with findRequiredView, so the same view serves as the field and as
    // the click source. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.xzday, "field 'xzday' and method 'onClick'");
    target.xzday = Utils.castView(view, R.id.xzday, "field 'xzday'", TextView.class);
    xzdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, so the fragment's onClick takes no arguments and
        // serves only xzday.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SESharerecordsFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.jrfx = null;
    target.ljfx = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.xzday = null;

    // The listener is removed through the saved view, because target.xzday was already nulled
    // above.
    xzdayView.setOnClickListener(null);
    xzdayView = null;
  }
}
