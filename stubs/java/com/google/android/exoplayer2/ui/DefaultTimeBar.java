// Stand-in for ExoPlayer 2.11's DefaultTimeBar: ExoPlayer is not served here. A plain view; no player
// control feeds it a duration, so it draws nothing and reports no scrub to its listeners.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View implements TimeBar {

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addListener(OnScrubListener listener) {
    }
}
