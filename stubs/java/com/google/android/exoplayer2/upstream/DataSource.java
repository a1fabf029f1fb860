// Stand-in for ExoPlayer 2.11's DataSource: ExoPlayer is not served here and the player stand-in loads no
// media, so a data source and its factory carry nothing.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
