/*
 * Attaches twelve VideoLearnActivity fields, including the list, refresh layout, player view, time
 * bar and category group, to views in its layout. It also routes taps on the back view to back().
 * The one-argument constructor searches the window's decor view, and unbind() clears every field
 * it set and removes the listener. unbind() may run only once.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoLearnActivity_ViewBinding implements Unbinder {
  private VideoLearnActivity target;

  /**
   * Holds the back view so unbind() can remove its listener.
   */
  private View view7f090145;

  public VideoLearnActivity_ViewBinding(VideoLearnActivity target) {
    // The decor view is the search root here, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoLearnActivity_ViewBinding(final VideoLearnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception carrying the quoted description when the id is absent or
    // the view has another type. A layout change therefore shows up at bind time rather than as a
    // null later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_learn_recylerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.video_learn_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llExoProgress = Utils.findRequiredViewAsType(source, R.id.ll_exo_progress, "field 'llExoProgress'", LinearLayout.class);
    target.rlLearnPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_playback_control_view, "field 'rlLearnPlayerView'", RelativeLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_learn_playerView, "field 'playerView'", PlayerView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.video_learn_play_icon, "field 'imgPlay'", ImageView.class);
    target.imgVideoThumb = Utils.findRequiredViewAsType(source, R.id.video_learn_thumb, "field 'imgVideoThumb'", ImageView.class);
    target.tvVideoLearnCurrent = Utils.findRequiredViewAsType(source, R.id.tv_video_learn_current_video, "field 'tvVideoLearnCurrent'", TextView.class);
    // This binds only the inline time bar; the activity looks up the full-screen dialog's bar,
    // which has the same id, in the dialog's own views.
    target.mTimeSeekBar = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'mTimeSeekBar'", DefaultTimeBar.class);
    target.imgPlayControl = Utils.findRequiredViewAsType(source, R.id.iv_play_control, "field 'imgPlayControl'", ImageView.class);
    target.imgScreenControl = Utils.findRequiredViewAsType(source, R.id.iv_screen_control, "field 'imgScreenControl'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090145 = view;
    // The debouncing listener drops rapid repeat taps, so back() is not called several times by
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VideoLearnActivity target = this.target;
    // A second unbind() throws here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llExoProgress = null;
    target.rlLearnPlayerView = null;
    target.playerView = null;
    target.imgPlay = null;
    target.imgVideoThumb = null;
    target.tvVideoLearnCurrent = null;
    target.mTimeSeekBar = null;
    target.imgPlayControl = null;
    target.imgScreenControl = null;
    target.line = null;

    // Removing the listener ends the anonymous class's reference to the activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
