/*
 * Lets a radio button be unchecked by tapping it again.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button that a tap also unchecks, like a check box. The new state is set before the click
 * listener runs, so the listener reads it with isChecked().
 */
public class CheckRadioButton extends AppCompatRadioButton {

    public CheckRadioButton(Context context) {
        super(context);
    }

    public CheckRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // RadioButton's own toggle only checks. This one flips the state both ways.
        setChecked(!isChecked());
    }
}
