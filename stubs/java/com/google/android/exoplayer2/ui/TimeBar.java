// Stand-in for ExoPlayer 2.11's TimeBar: ExoPlayer is not served here. A seek bar that tells its scrub
// listeners where the user drags it.
package com.google.android.exoplayer2.ui;

public interface TimeBar {

    void addListener(OnScrubListener listener);

    interface OnScrubListener {

        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
