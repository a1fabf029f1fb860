/*
 * Connects a GetVideoIdPlayActivity's view fields to views in its layout and routes taps on four
 * of them to the activity's onClick. The constructors look up every view under a root (the
 * window's decor view, or a given view), assign the fields, and keep each clickable view so unbind
 * can later detach its listener. unbind is meant to run once after binding; it clears the fields
 * and listeners, and throws if called again.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gs.koalalife.widget.MarqueeView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GetVideoIdPlayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a second unbind is detected.
   */
  private GetVideoIdPlayActivity target;

  /**
   * Clickable views are stored here, apart from the target's fields, so unbind can still reach
   * them after those fields are nulled.
   */
  private View backClickView;
  private View rlCommentClickView;
  private View rlShareClickView;
  private View rlManagerClickView;

  public GetVideoIdPlayActivity_ViewBinding(GetVideoIdPlayActivity target) {
    // Searches the whole window content, so the activity's layout must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public GetVideoIdPlayActivity_ViewBinding(final GetVideoIdPlayActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.video_playerView, "field 'mPlayView'", PlayerView.class);
    View view;
    // This id comes from another module's R class, so the layout must contain a view with that
    // module's id.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // All four listeners call the same onClick, so the activity has to tell the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.video_play_icon_home, "field 'mPlayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", FrameLayout.class);
    rlCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", FrameLayout.class);
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShareGcount = Utils.findRequiredViewAsType(source, R.id.tv_share_gcount, "field 'tvShareGcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager, "field 'rlManager' and method 'onClick'");
    target.rlManager = Utils.castView(view, R.id.rl_manager, "field 'rlManager'", RelativeLayout.class);
    rlManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDomyVideo = Utils.findRequiredViewAsType(source, R.id.tv_domy_video, "field 'tvDomyVideo'", TextView.class);
    target.videoAvatar = Utils.findRequiredViewAsType(source, R.id.video_avatar, "field 'videoAvatar'", RoundedImageView.class);
    target.videoItemNickname = Utils.findRequiredViewAsType(source, R.id.video_item_nickname, "field 'videoItemNickname'", TextView.class);
    target.videoItemTitle = Utils.findRequiredViewAsType(source, R.id.video_item_title, "field 'videoItemTitle'", TextView.class);
    target.videoItemSource = Utils.findRequiredViewAsType(source, R.id.video_item_source, "field 'videoItemSource'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared through it after this.target is nulled.
    GetVideoIdPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayView = null;
    target.back = null;
    target.mPlayIv = null;
    target.rlComment = null;
    target.tvCommentNum = null;
    target.imgShare = null;
    target.rlShare = null;
    target.tvShareGcount = null;
    target.rlManager = null;
    target.tvDomyVideo = null;
    target.videoAvatar = null;
    target.videoItemNickname = null;
    target.videoItemTitle = null;
    target.videoItemSource = null;

    // Each anonymous listener captures the target, so removing them drops the views' last
    // reference to the activity held by this binding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rlCommentClickView.setOnClickListener(null);
    rlCommentClickView = null;
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    rlManagerClickView.setOnClickListener(null);
    rlManagerClickView = null;
  }
}
