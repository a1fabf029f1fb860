// Stand-in for ExoPlayer 2.11's DefaultTrackSelector: ExoPlayer is not served here; the code holds one only
// as a field type.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
