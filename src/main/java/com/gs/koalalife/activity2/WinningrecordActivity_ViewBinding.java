/*
 * Binds the winning-record screen. The back button goes to a no-argument onClick(), and the title
 * text, the list and a SmartRefreshLayout for pull-to-refresh are stored in the activity's fields.
 * The activity's layout must already be set when the one-argument constructor runs. unbind()
 * clears the fields and the listener, once.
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

/**
 * Binds WinningrecordActivity's views and click handlers from its layout; unbind() clears them.
 */
public class WinningrecordActivity_ViewBinding implements Unbinder {
  private WinningrecordActivity target;

  private View backView;

  public WinningrecordActivity_ViewBinding(WinningrecordActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WinningrecordActivity_ViewBinding(final WinningrecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Taps go to onClick() with no argument, since back is the only clickable view bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    // Both the list and its refresh layout are required, so if either is missing, construction
    // throws and names that field.
    target.localRecylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recylerview, "field 'localRecylerview'", RecyclerView.class);
    target.localRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'localRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WinningrecordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.localRecylerview = null;
    target.localRefreshLayout = null;

    // Removing the listener before dropping backView keeps the view from holding the activity
    // after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
