package com.gs.koalalife.widget.sun.pickverview.listener;

/**
 * The confirm callback of a picker that shows hour and minute only. It is an OnTimeSelectListener,
 * so it goes to the same TimePickerBuilder constructor.
 */
public interface OnTimerHourListener extends OnTimeSelectListener {
}
