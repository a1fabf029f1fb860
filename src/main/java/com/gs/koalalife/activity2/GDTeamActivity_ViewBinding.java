/*
 * Wires a GDTeamActivity's seven bound fields to the views of its layout and makes a tap on the
 * back view reach the activity's onClick(), which finishes the screen. Lookups run under a source
 * view and fail at once if any required id is absent. unbind() clears the fields and the back
 * listener and may run only once per instance.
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

public class GDTeamActivity_ViewBinding implements Unbinder {
  private GDTeamActivity target;

  /**
   * Holds the back view so its listener can be detached in unbind().
   */
  private View view7f090145;

  public GDTeamActivity_ViewBinding(GDTeamActivity target) {
    // Defaults the lookup root to the decor view, which holds whatever content view the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  public GDTeamActivity_ViewBinding(final GDTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // Debounced, so a quick second tap on back does not call onClick() again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.gdRs = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gd_rs, "field 'gdRs'", TextView.class);
    target.gdXfgj = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gd_xfgj, "field 'gdXfgj'", TextView.class);
    target.gdSygj = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.gd_sygj, "field 'gdSygj'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity.
    GDTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.gdRs = null;
    target.gdXfgj = null;
    target.gdSygj = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // captured.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
