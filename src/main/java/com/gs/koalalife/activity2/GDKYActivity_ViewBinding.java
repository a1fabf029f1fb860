/*
 * Connects a GDKYActivity to the views of its layout and sends taps on the back view to the
 * activity's no-argument onClick(). The constructor finds each view by id under a source view,
 * casts it to the field's type and stores it on the activity. unbind() reverses this once, nulling
 * the seven fields and detaching the back listener.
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

public class GDKYActivity_ViewBinding implements Unbinder {
  private GDKYActivity target;

  /**
   * Kept only so unbind() can remove the back view's click listener after the activity's own back
   * field has been nulled.
   */
  private View view7f090145;

  public GDKYActivity_ViewBinding(GDKYActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GDKYActivity_ViewBinding(final GDKYActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text only names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a fast double tap
    // reaches onClick() once.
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
    GDKYActivity target = this.target;
    // A second unbind() fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.gdRs = null;
    target.gdXfgj = null;
    target.gdSygj = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
