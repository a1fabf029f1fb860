package com.gs.koalalife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The cover layer of a video page: it holds the thumbnail (iv_thumb) that shows until the video
 * plays over it.
 */
public class TikTokView extends FrameLayout {

    public TikTokView(Context context) {
        super(context);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
