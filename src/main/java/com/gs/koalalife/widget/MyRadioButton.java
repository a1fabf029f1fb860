package com.gs.koalalife.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A tab of a first-level category row: plain text without the radio circle; the checked tab is
 * coloured and underlined.
 */
public class MyRadioButton extends AppCompatRadioButton {

    static final int CHECKED_COLOR = 0xFF858AFF;
    static final int NORMAL_COLOR = 0xFF333333;

    private final Paint underline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setBackground(null);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{CHECKED_COLOR, NORMAL_COLOR}));
        underline.setColor(CHECKED_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            float height = 2 * getResources().getDisplayMetrics().density;
            float width = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                    getPaint().measureText(String.valueOf(getText())));
            float center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            canvas.drawRect(center - width / 2f, getHeight() - height, center + width / 2f, getHeight(), underline);
        }
    }
}
