/*
 * Connects VideoShareFragment to its inflated layout. The constructor looks up the five views by
 * id into the fragment's fields and routes clicks on the two share buttons to onClickHandle, and
 * unbind undoes all of it. The lookups throw if a required view is missing or of another type,
 * naming the field in the message. unbind may run only once per binding.
 */
package com.gs.koalalife.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoShareFragment_ViewBinding implements Unbinder {
  private VideoShareFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View view7f090b83;

  private View view7f090b84;

  public VideoShareFragment_ViewBinding(final VideoShareFragment target, View source) {
    this.target = target;

    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.video_playerView, "field 'mPlayView'", PlayerView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_wx_friend, "field 'mShareFriendTv' and method 'onClickHandle'");
    target.mShareFriendTv = Utils.castView(view, R.id.share_wx_friend, "field 'mShareFriendTv'", TextView.class);
    view7f090b83 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a quick double tap shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_moment, "field 'mShareWxTv' and method 'onClickHandle'");
    target.mShareWxTv = Utils.castView(view, R.id.share_wx_moment, "field 'mShareWxTv'", TextView.class);
    view7f090b84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle(p0);
      }
    });
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.video_play_icon_home, "field 'mPlayIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoShareFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayView = null;
    target.mTextContent = null;
    target.mShareFriendTv = null;
    target.mShareWxTv = null;
    target.mPlayIv = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view7f090b83.setOnClickListener(null);
    view7f090b83 = null;
    view7f090b84.setOnClickListener(null);
    view7f090b84 = null;
  }
}
