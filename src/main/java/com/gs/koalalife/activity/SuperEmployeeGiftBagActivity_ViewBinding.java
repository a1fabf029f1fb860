/*
 * Connects the activity's annotated fields and click handler to views found under a root view, and
 * undoes this in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. Clicks on back and btn are routed through DebouncingOnClickListener to
 * target.onClick. The two view fields keep those clickable views so that unbind can remove their
 * listeners after clearing the target's fields.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuperEmployeeGiftBagActivity_ViewBinding implements Unbinder {
  private SuperEmployeeGiftBagActivity target;

  private View view7f090145;

  private View view7f0901bb;

  public SuperEmployeeGiftBagActivity_ViewBinding(SuperEmployeeGiftBagActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SuperEmployeeGiftBagActivity_ViewBinding(final SuperEmployeeGiftBagActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090145 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperEmployeeGiftBagActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btn = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
