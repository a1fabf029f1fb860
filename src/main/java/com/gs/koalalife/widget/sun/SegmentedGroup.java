/*
 * Restyles every RadioButton child whenever the set of children changes: after inflation and on
 * each add or remove, updateBackground rebuilds every button's background, text colours and
 * gravity from its position. All buttons are rebuilt because adding or removing one changes which
 * button is first or last, and so which corners are round.
 */
package com.gs.koalalife.widget.sun;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A radio group drawn as one segmented bar: the buttons sit side by side in an outlined box with
 * rounded outer ends; the checked one is filled with the accent colour and has white text.
 */
public class SegmentedGroup extends RadioGroup {

    private static final int TINT = 0xFF057DFF;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateBackground();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        updateBackground();
    }

    private void updateBackground() {
        float density = getResources().getDisplayMetrics().density;
        float radius = 5 * density;
        // Border width is the density rounded, but never below one pixel; for example, density
        // 2.75 gives 3px and density 0.75 gives 1px.
        int stroke = Math.max(1, Math.round(density));
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) {
                continue;
            }
            // Position counts every child, so a child that is not a button at either end keeps its
            // neighbour from getting the round corners.
            float left = i == 0 ? radius : 0;
            float right = i == count - 1 ? radius : 0;
            boolean vertical = getOrientation() == VERTICAL;
            // GradientDrawable takes radii in pairs for top-left, top-right, bottom-right and
            // bottom-left; in a vertical group the first button rounds its top corners and the
            // last its bottom, in a horizontal one the first rounds its left and the last its
            // right.
            float[] radii = vertical
                    ? new float[]{left, left, left, left, right, right, right, right}
                    : new float[]{left, left, right, right, right, right, left, left};
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked}, segment(TINT, radii, stroke));
            background.addState(new int[]{}, segment(0xFFFFFFFF, radii, stroke));
            RadioButton button = (RadioButton) child;
            button.setBackground(background);
            // Removes the radio circle so the text alone fills the segment.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{0xFFFFFFFF, TINT}));
        }
    }

    private static GradientDrawable segment(int fill, float[] radii, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(stroke, TINT);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
