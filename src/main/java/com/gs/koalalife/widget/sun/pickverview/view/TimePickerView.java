/*
 * Wraps one WheelTime in the base picker: the constructor places its wheels in the content area,
 * setDate moves them, and confirm reads the picked Date from WheelTime.getTime() after closing.
 */
package com.gs.koalalife.widget.sun.pickverview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gs.koalalife.widget.sun.pickverview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Date and time picker built by TimePickerBuilder.build(): the wheels of WheelTime under the title
 * bar; confirm closes it and reports the picked date.
 */
public class TimePickerView extends BasePickerView {

    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheelTime = new WheelTime(options);
        contentContainer.addView(wheelTime.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Moves the wheels to date (kept inside the range). */
    public void setDate(Calendar date) {
        wheelTime.setDate(date);
    }

    @Override
    protected void onSubmit(View v) {
        // The picker is closed before the listener runs, and with no listener confirm only closes
        // it.
        dismiss();
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getTime(), v);
        }
    }
}
