// Stand-in for ExoPlayer 2.11's ExoPlaybackException: ExoPlayer is not served here; the player stand-in
// decodes nothing, so nothing raises it.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
