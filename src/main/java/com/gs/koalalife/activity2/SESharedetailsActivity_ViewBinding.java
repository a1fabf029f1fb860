/*
 * Connects SESharedetailsActivity's view fields to views found under a root view, and sends clicks
 * on the back button, play icon and btn to the activity's onClick. All binding happens in the
 * constructor. unbind clears the fields and the click listeners and can succeed only once. The
 * three clickable views are also kept here, so their listeners can still be removed after the
 * activity's fields are nulled.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SESharedetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SESharedetailsActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can detach this view's listener.
   */
  private View backView;

  private View playIconView;

  private View btnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SESharedetailsActivity_ViewBinding(SESharedetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SESharedetailsActivity_ViewBinding(final SESharedetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description names both the field
    // and the click method in the error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.video_pic = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.video_pic, "field 'video_pic'", ImageView.class);
    target.mPlayView = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.video_playerView, "field 'mPlayView'", PlayerView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.video_play_icon_home, "field 'mPlayIv' and method 'onClick'");
    target.mPlayIv = Utils.castView(view, cn.quabevo.lmb.R.id.video_play_icon_home, "field 'mPlayIv'", ImageView.class);
    playIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.shop_name, "field 'shopName'", TextView.class);
    target.lqrs = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.lqrs, "field 'lqrs'", TextView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SESharedetailsActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views.
    target.back = null;
    target.video_pic = null;
    target.mPlayView = null;
    target.mPlayIv = null;
    target.shopName = null;
    target.lqrs = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.refreshLayout = null;
    target.btn = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the target
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    playIconView.setOnClickListener(null);
    playIconView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
