/*
 * Binds RechargeListActivity's list, back button and title into the activity's fields. A tap on
 * back calls the activity's no-argument onClick. unbind clears the three fields and the back
 * listener, and it may run only once.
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

/**
 * Binds RechargeListActivity's views and click handlers from its layout; unbind() clears them.
 */
public class RechargeListActivity_ViewBinding implements Unbinder {
  private RechargeListActivity target;

  /**
   * Kept only so that unbind can remove the back listener.
   */
  private View backView;

  public RechargeListActivity_ViewBinding(RechargeListActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeListActivity_ViewBinding(final RechargeListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source, naming the field in the
    // message.
    target.localRecylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recycler_view, "field 'localRecylerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick is given no view, and back is the only view routed to it.
        target.onClick();
      }
    });
    // The title is bound after the back wiring; the order here affects only which missing id is
    // reported first.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call fails at the guard.
    this.target = null;

    target.localRecylerview = null;
    target.back = null;
    target.titleTv = null;

    // The anonymous listener captures the activity, and removing it releases that reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
