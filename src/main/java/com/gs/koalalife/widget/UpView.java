/*
 * Vertical ticker built on ViewFlipper: the constructors set a three-second interval and two
 * half-second slides once, and setViews swaps in a new set of children and restarts flipping only
 * when there are at least two.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A ticker: shows the given views one at a time, each sliding up out of sight as the next one
 * comes up from below, every three seconds; a single view stays still.
 */
public class UpView extends ViewFlipper {

    public UpView(Context context) {
        this(context, null);
    }

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Y values are fractions of the view's own height: the incoming view moves from one height
        // below to rest, and the outgoing one moves from rest to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            // Detaching from any old parent first avoids the exception that addView throws for a
            // child that already has a parent.
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
