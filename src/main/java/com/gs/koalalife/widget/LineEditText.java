package com.gs.koalalife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line input ruled like writing paper: a line under every text line, also under the empty
 * lines that fill the field.
 */
public class LineEditText extends AppCompatEditText {

    private final Paint linePaint = new Paint();

    public LineEditText(Context context) {
        this(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineHeight = getLineHeight();
        if (lineHeight > 0) {
            int lines = Math.max(getLineCount(), (getHeight() - getPaddingTop() - getPaddingBottom()) / lineHeight);
            int left = getPaddingLeft();
            int right = getWidth() - getPaddingRight() + getScrollX();
            for (int i = 0; i < lines; i++) {
                float y = getPaddingTop() + (i + 1) * lineHeight - linePaint.getStrokeWidth();
                canvas.drawLine(left + getScrollX(), y, right, y, linePaint);
            }
        }
        super.onDraw(canvas);
    }
}
