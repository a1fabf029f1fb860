/*
 * Sets message text on the thread that owns the handler's looper.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a chat message. setSpanText shows the message on the handler's thread; the app ships
 * no emoticon images, so a message shows as its plain text whether or not isGif is set.
 */
public class GifTextView extends AppCompatTextView {

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(Handler handler, String text, boolean isGif) {
        // A null message shows as empty text.
        final CharSequence content = text == null ? "" : text;
        // Sets the text immediately when there is no handler or when already on its thread.
        // Otherwise it posts the change to that thread.
        if (handler == null || handler.getLooper().isCurrentThread()) {
            setText(content);
        } else {
            handler.post(() -> setText(content));
        }
    }
}
