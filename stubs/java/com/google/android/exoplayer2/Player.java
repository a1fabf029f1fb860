// Stand-in for ExoPlayer 2.11's Player (com.google.android.exoplayer2): ExoPlayer 2.11 is not served here.
// The playback states, the repeat mode the code sets, and the listener whose hooks callers override.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;

    interface EventListener {

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }
    }
}
