/*
 * Binds SuperEmployeeListActivity's fields to views found under a root view and sends clicks on
 * back, by, bn and lj to the activity's single onClick. The constructor finds each view by id and
 * casts it to the field's type. It also keeps the four clickable views so that unbind can detach
 * their listeners. unbind clears the activity's view fields and those listeners, and it may run
 * only once: a second call throws because target is already null.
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

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuperEmployeeListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private SuperEmployeeListActivity target;

  /**
   * This view and the three below are kept only so that unbind can remove their click listeners.
   */
  private View backView;

  private View byView;

  private View bnView;

  private View ljView;

  public SuperEmployeeListActivity_ViewBinding(SuperEmployeeListActivity target) {
    // This activity form searches the whole window decor view, so the content view must be set
    // before it runs. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeListActivity_ViewBinding(final SuperEmployeeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back id comes from the com.aliyun.svideo.editor R class, not cn.quabevo.lmb.R. The layout
    // must contain a view with that id or the lookup throws.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share target.onClick, which must tell them apart by the clicked
        // view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.by, "field 'by' and method 'onClick'");
    target.by = Utils.castView(view, R.id.by, "field 'by'", TextView.class);
    byView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn, "field 'bn' and method 'onClick'");
    target.bn = Utils.castView(view, R.id.bn, "field 'bn'", TextView.class);
    bnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lj, "field 'lj' and method 'onClick'");
    target.lj = Utils.castView(view, R.id.lj, "field 'lj'", TextView.class);
    ljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views get no listeners. Each id must exist under source with a compatible
    // type, or findRequiredViewAsType throws with the field name in its message.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
    target.text222 = Utils.findRequiredViewAsType(source, R.id.text222, "field 'text222'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text33 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'text33'", TextView.class);
    target.text333 = Utils.findRequiredViewAsType(source, R.id.text333, "field 'text333'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.top2 = Utils.findRequiredViewAsType(source, R.id.top2, "field 'top2'", TextView.class);
    target.top3 = Utils.findRequiredViewAsType(source, R.id.top3, "field 'top3'", TextView.class);
    target.top4 = Utils.findRequiredViewAsType(source, R.id.top4, "field 'top4'", TextView.class);
    target.top5 = Utils.findRequiredViewAsType(source, R.id.top5, "field 'top5'", TextView.class);
    target.top6 = Utils.findRequiredViewAsType(source, R.id.top6, "field 'top6'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuperEmployeeListActivity target = this.target;
    // Guards against a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so this binding stops holding the activity.
    this.target = null;

    target.title = null;
    target.back = null;
    target.by = null;
    target.bn = null;
    target.lj = null;
    target.text1 = null;
    target.text11 = null;
    target.text2 = null;
    target.text22 = null;
    target.text222 = null;
    target.text3 = null;
    target.text33 = null;
    target.text333 = null;
    target.line = null;
    target.top2 = null;
    target.top3 = null;
    target.top4 = null;
    target.top5 = null;
    target.top6 = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target. Removing them stops these views from calling onClick
    // on the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    byView.setOnClickListener(null);
    byView = null;
    bnView.setOnClickListener(null);
    bnView = null;
    ljView.setOnClickListener(null);
    ljView = null;
  }
}
