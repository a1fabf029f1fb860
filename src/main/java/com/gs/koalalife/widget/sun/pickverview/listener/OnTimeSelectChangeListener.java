/*
 * Live callback of the range picker, set through TimePickerBuilder's three-argument constructor
 * and called on every wheel change.
 */
package com.gs.koalalife.widget.sun.pickverview.listener;

import java.util.Date;

/**
 * Told of every wheel change in the range picker: both ends of the range as they stand, and
 * whether the start (true) or the end (false) is being edited.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date startDate, Date endDate, boolean isStart);
}
