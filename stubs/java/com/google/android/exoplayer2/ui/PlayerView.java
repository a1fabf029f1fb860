// Stand-in for ExoPlayer 2.11's PlayerView: ExoPlayer is not served here. A frame holding an empty surface
// view; the player stand-in draws no picture, so attaching or moving a player, the resize mode and the
// aspect-ratio listener change nothing on screen.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private final View surfaceView;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new View(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Neither view's player is changed, whereas ExoPlayer sets the player on the new view and
     * clears it from the old one.
     */
    public static void switchTargetView(Player player, PlayerView oldPlayerView, PlayerView newPlayerView) {
    }

    public void setPlayer(Player player) {
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setResizeMode(int resizeMode) {
    }

    public void setAspectRatioListener(AspectRatioFrameLayout.AspectRatioListener listener) {
    }
}
