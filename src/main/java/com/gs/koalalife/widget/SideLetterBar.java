package com.gs.koalalife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A to Z index beside a city list. Touching or sliding over a letter reports it to the
 * listener and shows it big in the overlay view while the finger is down.
 */
public class SideLetterBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touched = -1;
    private TextView overlay;
    private OnLetterChangedListener listener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? 0xFF858AFF : 0xFF666666);
            float y = getPaddingTop() + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            invalidate();
            return true;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        int index = cell <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / cell);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != touched) {
            touched = index;
            if (overlay != null) {
                overlay.setText(LETTERS[index]);
                overlay.setVisibility(VISIBLE);
            }
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }
}
