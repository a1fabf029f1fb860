package com.gs.koalalife.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * The round-button stepper of the fee settings: an AmountView whose amount may go down to 0 and
 * whose buttons are circles.
 */
public class AmountRoundView extends AmountView {

    public AmountRoundView(Context context) {
        this(context, null);
    }

    public AmountRoundView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected GradientDrawable buttonBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(dp(1), 0xFF858AFF);
        drawable.setColor(0xFFFFFFFF);
        return drawable;
    }
}
