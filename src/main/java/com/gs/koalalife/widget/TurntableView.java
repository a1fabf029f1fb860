/*
 * Draws a prize wheel of equal slices in alternating colours and spins it so a chosen slice lands
 * under the top. setDatas fills count, titles and icons and resets the turn. startRotate animates
 * the rotation field from its current angle to several turns past the target, redrawing on each
 * frame. onDraw turns the canvas by rotation and lays slice i clockwise from the top. The spinning
 * flag is set at start and cleared when the animation ends; until then a second startRotate call
 * returns without effect.
 */
package com.gs.koalalife.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize wheel of equal slices, each with its title and picture, slice 0 starting under the
 * pointer at the top and the others following clockwise. startRotate spins it a few turns and
 * stops with the given slice under the pointer, then reports that slice and its title. A spin
 * started while one runs is ignored.
 */
public class TurntableView extends View {

    /**
     * onStart runs before the animation begins; onEnd runs after it ends, with the requested
     * position and its title, or an empty title when titles has no entry at that index.
     */
    public interface ITurntableListener {
        void onStart();

        void onEnd(int position, String title);
    }

    private static final int[] SLICE_COLORS = {0xFFFFE9B5, 0xFFFFF7E0};
    private static final int TURNS = 5;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final RectF iconRect = new RectF();
    /**
     * Slice count, set apart from the list sizes; a slice with no title or icon entry is drawn
     * plain.
     */
    private int count;
    private final List<String> titles = new ArrayList<>();
    private final List<Bitmap> icons = new ArrayList<>();
    /** Clockwise turn of the wheel in degrees. */
    private float rotation;
    private boolean spinning;

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFB5421F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels for the display's density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The lists are copied, so later changes to the caller's lists don't reach the wheel; a null
     * list leaves none. Rotation goes back to 0, putting slice 0 under the pointer.
     */
    public void setDatas(int count, ArrayList<String> titles, ArrayList<Bitmap> icons) {
        this.count = count;
        this.titles.clear();
        this.icons.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        if (icons != null) {
            this.icons.addAll(icons);
        }
        rotation = 0;
        invalidate();
    }

    public void startRotate(final int position, final ITurntableListener listener) {
        // A count of zero would also make slice a division by zero.
        if (spinning || count <= 0) {
            return;
        }
        spinning = true;
        if (listener != null) {
            listener.onStart();
        }
        float slice = 360f / count;
        // The middle of slice `position` sits at position * slice + slice / 2 clockwise from the top.
        float stop = (360f - (position * slice + slice / 2f)) % 360f;
        // The angle modulo 360 looks the same as the current one, while end lies TURNS full turns
        // past stop.
        float start = rotation % 360f;
        float end = TURNS * 360f + stop;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(4000);
        // The wheel slows down as it nears the target.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before onEnd, so the listener may start the next spin from inside onEnd.
                spinning = false;
                if (listener != null) {
                    String title = position >= 0 && position < titles.size() ? titles.get(position) : "";
                    listener.onEnd(position, title);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        // The smaller padded side, so the wheel is a circle that fits both ways, centred in the
        // padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float slice = 360f / count;
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < count; i++) {
            slicePaint.setColor(SLICE_COLORS[i % 2]);
            // Arc angles count clockwise from three o'clock, so -90 starts slice 0 at the top.
            canvas.drawArc(oval, -90 + i * slice, slice, true, slicePaint);
            canvas.save();
            // Turning to the slice's middle lets the text and icon be drawn straight up from the
            // centre; the inner restore undoes this for the next slice.
            canvas.rotate(i * slice + slice / 2f, cx, cy);
            if (i < titles.size() && titles.get(i) != null) {
                canvas.drawText(titles.get(i), cx, cy - radius * 0.75f, textPaint);
            }
            if (i < icons.size() && icons.get(i) != null) {
                float half = radius * 0.15f;
                // A square of side 0.3 radius, spanning 0.6 to 0.3 radius above the centre, below
                // the text baseline at 0.75 radius.
                iconRect.set(cx - half, cy - radius * 0.6f, cx + half, cy - radius * 0.6f + 2 * half);
                canvas.drawBitmap(icons.get(i), null, iconRect, null);
            }
            canvas.restore();
        }
        canvas.restore();
    }
}
