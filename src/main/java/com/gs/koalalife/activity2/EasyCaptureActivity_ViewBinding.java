/*
 * Wires an EasyCaptureActivity to its views. The constructor looks up the refresh layout and the
 * slide recycler view and stores them in the activity's fields. It also attaches debounced click
 * listeners to five views, which forward to myFollow, followMy, Qianbao, xtxiaoxi and back. Each
 * clickable view is kept in a field of this binding so that unbind can detach its listener. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. A second unbind throws because target is then null.
 */
package com.gs.koalalife.activity2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EasyCaptureActivity_ViewBinding implements Unbinder {
  private EasyCaptureActivity target;

  /**
   * Kept so that unbind can remove the listener; the activity itself gets no field for this view.
   */
  private View viewTvMyFollow;

  private View viewTvFollowMy;

  private View viewTvQianbao;

  private View viewTvXitongzhi;

  private View viewRlBack;

  public EasyCaptureActivity_ViewBinding(EasyCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EasyCaptureActivity_ViewBinding(final EasyCaptureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the member in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.chat_slide_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mSlideRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_slide_recycler_view, "field 'mSlideRecyclerView'", SlideRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_follow, "method 'myFollow'");
    viewTvMyFollow = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls myFollow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_my, "method 'followMy'");
    viewTvFollowMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followMy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qianbao, "method 'Qianbao'");
    viewTvQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Qianbao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xitongzhi, "method 'xtxiaoxi'");
    viewTvXitongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xtxiaoxi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EasyCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before touching any view makes a repeated unbind fail at the check above
    // instead of calling setOnClickListener on nulled fields.
    this.target = null;

    target.refreshLayout = null;
    target.mSlideRecyclerView = null;

    viewTvMyFollow.setOnClickListener(null);
    viewTvMyFollow = null;
    viewTvFollowMy.setOnClickListener(null);
    viewTvFollowMy = null;
    viewTvQianbao.setOnClickListener(null);
    viewTvQianbao = null;
    viewTvXitongzhi.setOnClickListener(null);
    viewTvXitongzhi = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
