/*
 * Binds the message centre's list, refresh layout and empty-data text, and routes back taps to
 * onClick() with no argument. The activity has no field for the back button, only its listener. So
 * unbind() clears three fields and that one listener, and may run only once.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MessagecenterActivity's views and click handlers from its layout; unbind() clears them.
 */
public class MessagecenterActivity_ViewBinding implements Unbinder {
  private MessagecenterActivity target;

  private View backView;

  public MessagecenterActivity_ViewBinding(MessagecenterActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MessagecenterActivity_ViewBinding(final MessagecenterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The message names only the method because no field receives this view, so backView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessagecenterActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    // Removing the listener lets the back view drop its hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
