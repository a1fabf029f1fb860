// Stand-in for ExoPlayer 2.11's MediaSource: ExoPlayer is not served here. A source is what a player is
// prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
