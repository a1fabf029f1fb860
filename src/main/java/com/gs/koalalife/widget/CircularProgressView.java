/*
 * Draws a faint full circle, then a progress arc sized by progress. run() builds a linear
 * ValueAnimator from progress to target, and its updates write progress, redraw and notify the
 * listener. Only one animator is live at a time: every run and every setProgress goes through
 * cancel(), which clears the field before cancelling. The last target and duration are kept so
 * resumeProgress can restart a stopped fill for the time that is left. The ended flag blocks new
 * runs and completion callbacks.
 */
package com.gs.koalalife.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100. setProgress(target,
 * duration) runs the fill up to target over duration ms, reporting each step, and calls
 * onCompleted when it gets there. It can be paused and resumed; setEndStatus(true) stops it for
 * good (no more onCompleted) until setEndStatus(false).
 */
public class CircularProgressView extends View {

    /**
     * For each step, both onRefreshProgress overloads are called, the timed one first.
     */
    public interface OnProgressListener {
        /** A step of the running fill, with the time it has run in ms. */
        void onRefreshProgress(int progress, long refreshTime);

        void onRefreshProgress(int progress);

        void onCompleted();
    }

    private static final int MAX = 100;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    /**
     * Always kept within 0..100 by the setters.
     */
    private int target = MAX;
    /**
     * Duration from the last setProgress(target, duration). resumeProgress scales it to the part
     * still to fill.
     */
    private int duration;
    private boolean ended;
    private ValueAnimator animator;
    private OnProgressListener listener;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp stroke, which is 6 px at density 2.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFFC107);
    }

    public void setProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    /** Sets the fill at once, stopping a running fill. */
    public void setProgress(int progress) {
        cancel();
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /** Fills from the current progress up to target over duration ms. */
    public void setProgress(int target, int duration) {
        this.target = Math.max(0, Math.min(MAX, target));
        this.duration = duration;
        // The duration is stored unclamped. run treats a negative duration as 0.
        run(duration);
    }

    private void run(long time) {
        cancel();
        // While ended is set, nothing animates and progress stays where it is.
        if (ended) {
            return;
        }
        // Starts from the current progress, so a target below it makes the fill run backwards.
        final ValueAnimator running = ValueAnimator.ofInt(progress, target);
        running.setDuration(Math.max(0, time));
        running.setInterpolator(new LinearInterpolator());
        running.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            invalidate();
            if (listener != null) {
                listener.onRefreshProgress(progress, animation.getCurrentPlayTime());
                listener.onRefreshProgress(progress);
            }
        });
        running.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel as well. This
            // per-animator flag tells a finished fill from a cancelled one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the field only if it still points to this animator. A newer animator may
                // already have replaced it.
                if (animator == running) {
                    animator = null;
                }
                // onCompleted fires only when the fill actually reached target and ended is not
                // set.
                if (!cancelled && !ended && listener != null) {
                    listener.onCompleted();
                }
            }
        });
        // Stored before start, so the end callback's check sees this animator as the current one.
        animator = running;
        running.start();
    }

    public void pauseProgress() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    /**
     * Carries on a paused fill; after a stop it starts again from progress, taking the share of the
     * last duration that is left.
     */
    public void resumeProgress(int progress) {
        // A paused animator resumes where it stopped, and the argument is then ignored.
        if (animator != null && animator.isPaused()) {
            animator.resume();
            return;
        }
        this.progress = Math.max(0, Math.min(MAX, progress));
        if (target > this.progress) {
            // Time left is the share of the fill that remains. With duration 10000 and target 100,
            // resuming at 40 runs 6000 ms. The long cast keeps the product from overflowing int,
            // and Math.max avoids dividing by zero.
            run((long) duration * (target - this.progress) / Math.max(1, target));
        }
    }

    public void stopProgress() {
        cancel();
    }

    public void setEndStatus(boolean ended) {
        this.ended = ended;
        if (ended) {
            // Cancelling marks the run as cancelled, so no onCompleted follows.
            cancel();
        }
    }

    private void cancel() {
        if (animator != null) {
            ValueAnimator running = animator;
            // Cleared before cancel(), because cancel() runs onAnimationEnd, whose check must find
            // that this animator is no longer current.
            animator = null;
            running.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke so the whole stroke stays inside the padded bounds.
        float inset = progressPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Starts at -90°, the top, and sweeps clockwise in proportion: progress 25 gives 90°.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
    }
}
