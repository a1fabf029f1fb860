/*
 * Binds WithdrawalrecordActivity's annotated view fields by looking up each id under a root view,
 * and sends taps on the back icon to the activity's onClick. Every lookup is required, so the
 * constructor must run after the activity's layout is set. unbind reverses the binding by nulling
 * the fields and removing the click listener, and it may run only once.
 */
package com.gs.koalalife.activity;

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

public class WithdrawalrecordActivity_ViewBinding implements Unbinder {
  private WithdrawalrecordActivity target;

  private View backView;

  public WithdrawalrecordActivity_ViewBinding(WithdrawalrecordActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalrecordActivity_ViewBinding(final WithdrawalrecordActivity target, View source) {
    this.target = target;

    View view;
    // back is first fetched as a plain View because the same view also gets the click listener. It
    // is kept in backView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores taps that arrive very close together, so finish is not
    // triggered repeatedly by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.mygridview, "field 'mygridview'", RecyclerView.class);
    target.goodsDetailSv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.goods_detail_sv, "field 'goodsDetailSv'", NestedScrollView.class);
    // refreshLayout and back take their ids from the com.aliyun.svideo.editor resource class,
    // while the other views use cn.quabevo.lmb.R, matching the activity's annotations.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalrecordActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call throws instead of working
    // on fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.tvNoData = null;
    target.mygridview = null;
    target.goodsDetailSv = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
