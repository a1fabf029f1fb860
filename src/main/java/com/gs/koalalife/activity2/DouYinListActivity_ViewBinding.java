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
 * Binds back, the title, the right text, the list and the refresh layout. Clicks on back and
 * queren go to onClick.
 */
public class DouYinListActivity_ViewBinding implements Unbinder {
  private DouYinListActivity target;

  private View backView;
  private View querenView;

  /**
   * Uses the decor view, so setContentView must have run before binding.
   */
  public DouYinListActivity_ViewBinding(DouYinListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DouYinListActivity_ViewBinding(final DouYinListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.queren, "field 'queren' and method 'onClick'");
    target.queren = Utils.castView(view, cn.quabevo.lmb.R.id.queren, "field 'queren'", TextView.class);
    querenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DouYinListActivity target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.recylerview = null;
    target.refreshLayout = null;
    target.queren = null;

    // Clearing the listeners stops the kept views from calling into the activity once its fields
    // are null.
    backView.setOnClickListener(null);
    backView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
