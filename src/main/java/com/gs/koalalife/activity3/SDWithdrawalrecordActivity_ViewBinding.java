/*
 * Binds SDWithdrawalrecordActivity's views through Butter Knife: the constructor finds and casts
 * each required view into the activity's fields. For back it also installs a
 * DebouncingOnClickListener that calls the activity's no-argument onClick, which closes the
 * screen. unbind clears every field and detaches that listener, and it fails if called a second
 * time.
 */
package com.gs.koalalife.activity3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SDWithdrawalrecordActivity_ViewBinding implements Unbinder {
  private SDWithdrawalrecordActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View backClick;

  public SDWithdrawalrecordActivity_ViewBinding(SDWithdrawalrecordActivity target) {
    // Searches from the window's decor view, which holds the content view set in setRootView.
    this(target, target.getWindow().getDecorView());
  }

  public SDWithdrawalrecordActivity_ViewBinding(final SDWithdrawalrecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mygridview, "field 'mygridview'", RecyclerView.class);
    target.goodsDetailSv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.goods_detail_sv, "field 'goodsDetailSv'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SDWithdrawalrecordActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.tvNoData = null;
    target.mygridview = null;
    target.goodsDetailSv = null;
    target.refreshLayout = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
