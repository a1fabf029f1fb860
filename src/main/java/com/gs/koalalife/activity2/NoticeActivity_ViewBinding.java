/*
 * Wires NoticeActivity to its layout: the constructor looks up four required views, assigns them
 * to the activity's fields and attaches a debounced click listener that calls back(). unbind()
 * reverses this once, nulling the fields and detaching the listener.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View view2131296581;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'relativeLayout'", RelativeLayout.class);
    // The view is kept in view2131296581 only so that unbind() can later remove its listener.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // Because target is cleared on the first call, a second unbind() throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.relativeLayout = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
