package com.gs.koalalife.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A chip of a second-level category row: rounded, grey; the checked chip is filled with the accent
 * colour and has white text.
 */
public class MyRadioButton2 extends AppCompatRadioButton {

    public MyRadioButton2(Context context) {
        this(context, null);
    }

    public MyRadioButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = 14 * getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, chip(MyRadioButton.CHECKED_COLOR, radius));
        background.addState(new int[]{}, chip(0xFFF2F2F2, radius));
        setButtonDrawable(null);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{0xFFFFFFFF, 0xFF666666}));
    }

    private static GradientDrawable chip(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
