// Stand-in for ExoPlayer 2.11's BandwidthMeter: ExoPlayer is not served here; the code holds one only as a
// field.
package com.google.android.exoplayer2.upstream;

/**
 * No methods here, unlike ExoPlayer's BandwidthMeter, which reports a bitrate estimate.
 */
public interface BandwidthMeter {
}
