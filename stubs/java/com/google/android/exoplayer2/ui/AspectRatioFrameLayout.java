// Stand-in for ExoPlayer 2.11's AspectRatioFrameLayout: ExoPlayer is not served here. The code uses its
// resize modes and its listener type; the player stand-in has no video size, so no aspect ratio is ever
// reported.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {

    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;

    public interface AspectRatioListener {
        void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
