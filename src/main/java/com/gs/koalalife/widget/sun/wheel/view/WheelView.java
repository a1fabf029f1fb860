/*
 * Draws a list of strings as a vertical wheel and turns touch into a selection. currentIndex is
 * the resting row, and offset is the pixel displacement from it while dragging or settling.
 * onTouchEvent moves offset and clampOffset stops it at the first and last rows. On release,
 * settle animates to a whole row and calls select, which resets offset to 0 and notifies the
 * listener. setItems and setCurrentItem cancel a running settle first, so a change made in code
 * wins over an animation in progress.
 */
package com.gs.koalalife.widget.sun.wheel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel column of the pickers: the items are drawn as rows, the middle row is the selection
 * between two divider lines. A drag or fling moves the rows and always settles on a whole row.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheel, int index);
    }

    /** Rows shown at once; the middle one is the selected row. */
    private static final int VISIBLE_ROWS = 7;

    /**
     * setItems copies into this list, while getItems hands out the live list itself.
     */
    private final List<String> items = new ArrayList<>();
    private int currentIndex;
    /** Pixels the rows are moved from the resting place of currentIndex; positive moves up. */
    private float offset;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height is the text's ascent-to-descent height times this factor.
     */
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private boolean centerLabel;
    private int textXOffset;

    private VelocityTracker velocityTracker;
    private float lastY;
    private ValueAnimator settleAnimator;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextSize(textSize);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        // The divider is one dp thick and never thinner than one pixel.
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        cancelSettle();
        offset = 0;
        // Keeps the index valid for the new list. An empty list leaves index 0, so callers must
        // check getItemsCount.
        currentIndex = Math.max(0, Math.min(currentIndex, items.size() - 1));
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /** Moves the selection without telling the listener; out-of-range indexes are clamped. */
    public void setCurrentItem(int index) {
        cancelSettle();
        offset = 0;
        currentIndex = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public String getCurrentText() {
        return items.isEmpty() ? "" : items.get(currentIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp, as the picker builders take it. */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    /**
     * The unit after each value ("年", "月" ...). With centerLabel only the selected row shows it,
     * otherwise every row carries it.
     */
    public void setLabel(String label, boolean centerLabel) {
        this.label = label;
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is seven rows tall, and its width fits the widest item with its label. This is
        // why changes to items, text size or spacing call requestLayout.
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, centerPaint.measureText(rowText(item, true)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String rowText(String item, boolean selected) {
        if (label == null || label.isEmpty() || (centerLabel && !selected)) {
            return item;
        }
        return item + label;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + textXOffset;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Ascent is negative, so this shift moves the baseline down by half the text height and
        // centers the glyphs on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Offset is split into whole rows and a remainder. With row height 40 and offset 50, shift
        // is 1 and rest is 10. The row after currentIndex is then drawn 10 px above the center and
        // counts as selected.
        int shift = Math.round(offset / rowHeight);
        float rest = offset - shift * rowHeight;
        // One extra row is drawn above and below the seven visible ones, so partly scrolled rows
        // appear at the edges.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = currentIndex + shift + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * rowHeight - rest;
            // The row nearest the center uses the center paint and, with centerLabel, is the only
            // row that carries the label.
            boolean selected = Math.abs(y - centerY) < rowHeight / 2f;
            canvas.drawText(rowText(items.get(index), selected), x, y + baselineShift,
                    selected ? centerPaint : outPaint);
        }
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers getY, which raises offset and brings later rows up.
                offset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, and an upward fling is negative, so
                // subtracting it moves the target forward. A fling of -2000 px/s adds 500 px,
                // which is about 12 rows of 40 px.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling carries on for about a quarter of a second's worth of its speed.
                settle(offset - velocity * 0.25f);
                return true;
            default:
                return true;
        }
    }

    private void clampOffset() {
        float rowHeight = itemHeight();
        // Stops the drag at the first and last items. With currentIndex 2 and rows of 40 px,
        // offset may range from -80 to (size - 3) * 40.
        float min = -currentIndex * rowHeight;
        float max = (items.size() - 1 - currentIndex) * rowHeight;
        offset = Math.max(min, Math.min(max, offset));
    }

    /** Animates to the row nearest to targetOffset, then selects it. */
    private void settle(float targetOffset) {
        float rowHeight = itemHeight();
        // Rounds to the nearest row and clamps it into the list, so a long fling stops at an end.
        int target = currentIndex + Math.round(targetOffset / rowHeight);
        target = Math.max(0, Math.min(items.size() - 1, target));
        final int finalTarget = target;
        // The end offset is exactly the target row's resting place, so nothing jumps when select
        // resets offset to 0.
        float end = (target - currentIndex) * rowHeight;
        settleAnimator = ValueAnimator.ofFloat(offset, end);
        // Takes 150 ms plus 1 ms per 4 px, capped at 600 ms, so 400 px takes 250 ms.
        settleAnimator.setDuration(Math.min(600, 150 + (long) Math.abs(end - offset) / 4));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() also calls onAnimationEnd, and this flag keeps a cancelled settle from
                // selecting its target.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                if (!cancelled) {
                    select(finalTarget);
                }
            }
        });
        settleAnimator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    /** Selects index as the user would, so the listener hears of it when the row changes. */
    public void select(int index) {
        int old = currentIndex;
        setCurrentItem(index);
        // The listener is told only of a real change, so settling back on the same row is silent.
        if (listener != null && currentIndex != old) {
            listener.onItemSelected(this, currentIndex);
        }
    }
}
