/*
 * Confirm callback of the single-date picker, taken by TimePickerBuilder's two-argument
 * constructor.
 */
package com.gs.koalalife.widget.sun.pickverview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the date picker is confirmed, with the picked date and the confirm button.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
