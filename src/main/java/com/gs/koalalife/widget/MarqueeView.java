package com.gs.koalalife.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that scrolls sideways without end when it is longer than the view.
 */
public class MarqueeView extends AppCompatTextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }

    public void setContent(String content) {
        setText(content == null ? "" : content);
        setSelected(true);
    }

    /** The marquee of a TextView only runs while it is focused or selected; it stays selected. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
