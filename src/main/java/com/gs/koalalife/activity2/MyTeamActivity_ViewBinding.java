/*
 * Binds MyTeamActivity's six summary texts, its list, refresh layout, title and back button into
 * the activity's fields. It also routes clicks on back and on three line views to one
 * onClick(View). The four clickable views are kept so unbind can detach their listeners after it
 * nulls the fields.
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
 * Binds MyTeamActivity's views and click handlers from its layout; unbind() clears them.
 */
public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View backView;

  /**
   * line1View to line3View have no field on the activity; these references exist only so the
   * listeners can be removed.
   */
  private View line1View;

  private View line2View;

  private View line3View;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // The six summary texts are bound as fields only, with no click handling.
    target.mtZtzrs = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mt_ztzrs, "field 'mtZtzrs'", TextView.class);
    target.mtZtzrss = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mt_ztzrss, "field 'mtZtzrss'", TextView.class);
    target.mtJzzrs = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mt_jzzrs, "field 'mtJzzrs'", TextView.class);
    target.mtJzzrss = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mt_jzzrss, "field 'mtJzzrss'", TextView.class);
    target.mtWdsh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mt_wdsh, "field 'mtWdsh'", TextView.class);
    target.mtWdshs = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mt_wdshs, "field 'mtWdshs'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    // refreshLayout's id comes from the imported R class, unlike the other ids nearby, which use
    // cn.quabevo.lmb.R.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back and the three line views all call the same onClick with the tapped view, which
        // leaves it to the activity to tell them apart.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    // Only the method is named here, because this view is bound for its click alone.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.line1, "method 'onClick'");
    line1View = view;
    // The debouncing listener drops any extra clicks until the main thread has run, and that holds
    // for all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.line2, "method 'onClick'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.line3, "method 'onClick'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call never reaches the field clearing.
    this.target = null;

    target.mtZtzrs = null;
    target.mtZtzrss = null;
    target.mtJzzrs = null;
    target.mtJzzrss = null;
    target.mtWdsh = null;
    target.mtWdshs = null;
    target.recylerview = null;
    target.refreshLayout = null;
    target.back = null;
    target.titleTv = null;

    // Each anonymous listener captures the activity, and removing all four releases it.
    backView.setOnClickListener(null);
    backView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
  }
}
