/*
 * Connects SelectvideoActivity's annotated fields to views in its layout and routes clicks on
 * back, both tab labels and the confirm view to its onClick. The one-argument constructor searches
 * from the window's decor view. A required view that is missing makes the lookup fail. unbind
 * reverses this wiring and may run only once per binding.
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

public class SelectvideoActivity_ViewBinding implements Unbinder {
  private SelectvideoActivity target;

  /**
   * Each of these fields holds a clicked view so unbind can remove its listener later.
   */
  private View view2131296581;

  private View view2131299435;

  private View view2131299436;

  private View view2131298629;

  public SelectvideoActivity_ViewBinding(SelectvideoActivity target) {
    // The search starts at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectvideoActivity_ViewBinding(final SelectvideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296581 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.sv_text1, "field 'svText1' and method 'onClick'");
    target.svText1 = Utils.castView(view, cn.quabevo.lmb.R.id.sv_text1, "field 'svText1'", TextView.class);
    view2131299435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.sv_text2, "field 'svText2' and method 'onClick'");
    target.svText2 = Utils.castView(view, cn.quabevo.lmb.R.id.sv_text2, "field 'svText2'", TextView.class);
    view2131299436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The confirm view is looked up only to attach a listener; no activity field holds it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.queren, "method 'onClick'");
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectvideoActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.svText1 = null;
    target.svText2 = null;
    target.recylerview = null;
    target.refreshLayout = null;

    // Clearing listeners stops these views from keeping the activity reachable after unbinding.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131299435.setOnClickListener(null);
    view2131299435 = null;
    view2131299436.setOnClickListener(null);
    view2131299436 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
  }
}
