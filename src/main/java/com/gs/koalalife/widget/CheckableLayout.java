/*
 * Keeps a checked flag and adds state_checked to the layout's drawable state while it is set.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A layout with a checked state, so a selector background (state_checked) marks a picked row.
 * Children that set duplicateParentState follow it too.
 */
public class CheckableLayout extends LinearLayout implements Checkable {

    /**
     * Merged into the drawable state while checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes the drawable state only on a real change, so repeated calls cost nothing.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that state_checked fits when it is merged in.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
