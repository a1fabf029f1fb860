/*
 * Confirm callback of the range picker, paired with OnTimeSelectChangeListener in
 * TimePickerBuilder's three-argument constructor.
 */
package com.gs.koalalife.widget.sun.pickverview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the range picker is confirmed, with the start and end of the range, whether the
 * start was the end being edited at that moment, and the confirm button.
 */
public interface OnTimeSelectListener2 {
    void onTimeSelect(Date startDate, Date endDate, boolean isStart, View v);
}
