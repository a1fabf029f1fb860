// Stand-in for ExoPlayer 2.11's ProgressiveMediaSource: ExoPlayer is not served here and the player
// stand-in reads no media, so the source keeps nothing of the URI.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public class ProgressiveMediaSource implements MediaSource {

    public static final class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource();
        }
    }
}
