// Stand-in for ExoPlayer 2.11's DefaultBandwidthMeter: ExoPlayer is not served here and nothing is measured.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
