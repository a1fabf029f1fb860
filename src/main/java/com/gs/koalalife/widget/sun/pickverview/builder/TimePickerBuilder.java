/*
 * Fluent builder for the two date pickers: each setter stores its value in one PickerOptions
 * created by the constructor and returns this, so calls chain in any order before build or buildS.
 * The constructor used decides which listeners are set: the two-argument one fills only
 * timeSelectListener, the three-argument one fills only the change and range listeners, and the
 * others stay null. build hands the options to TimePickerView, buildS to TimeSelectPickerView.
 */
package com.gs.koalalife.widget.sun.pickverview.builder;

import android.content.Context;

import com.gs.koalalife.widget.sun.pickverview.configure.PickerOptions;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectChangeListener;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener2;
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView;
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView;

import java.util.Calendar;

/**
 * Collects the settings of a date picker. build() makes a single-date picker for the
 * OnTimeSelectListener; buildS() makes a range picker for the two listeners of the three-argument
 * constructor.
 */
public class TimePickerBuilder {

    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder(Context context, OnTimeSelectChangeListener changeListener,
                             OnTimeSelectListener2 listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectChangeListener = changeListener;
        mPickerOptions.timeSelectListener2 = listener;
    }

    /** Which of year, month, day, hour, minute and second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is kept by reference, not copied; its entries follow the order year, month,
        // day, hour, minute, second, the same order as labels and textXOffsets.
        mPickerOptions.type = type;
        return this;
    }

    /** The date the wheels start on. */
    public TimePickerBuilder setDate(Calendar date) {
        // The Calendar is kept by reference, so changing it later changes what the options hold.
        mPickerOptions.date = date;
        return this;
    }

    /** The earliest and latest date that can be picked. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both bounds are stored as given, without checks.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
                                      String seconds) {
        // Replaces all six labels at once; there is no setter for a single column, so pass the
        // default label for any column that should stay the same.
        mPickerOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** False puts the label after the value in every row, true only in the selected row. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        mPickerOptions.centerLabel = centerLabel;
        return this;
    }

    /** Horizontal text offsets of the six columns, in pixels. */
    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        // Positions follow setType's order; for example, setTextXOffset(0, 0, 0, 40, 0, 0) shifts
        // only the hour text.
        mPickerOptions.textXOffsets = new int[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * Accepted for the builder API; the day wheel shows plain day numbers either way.
     */
    public TimePickerBuilder setIsShowDayChange(boolean showDayChange) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        // Passed to every wheel through BasePickerView.newWheel; the default is 1.6.
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** True shows the picker in the middle of the screen instead of at the bottom. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /** Whether a tap outside the picker closes it. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        // Affects only taps outside the picker: BasePickerView always makes the dialog cancelable,
        // so the back key still closes it.
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        mPickerOptions.textTitle = text;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        mPickerOptions.colorTitle = color;
        return this;
    }

    /** Title text size in sp. */
    public TimePickerBuilder setTitleSize(int size) {
        // The wheel text size is set by setContentTextSize; both sizes default to 18.
        mPickerOptions.textSizeTitle = size;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        mPickerOptions.bgColorTitle = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        // Colours the whole picker body behind the wheels; the title bar keeps bgColorTitle.
        mPickerOptions.bgColorWheel = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mPickerOptions.textCancel = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mPickerOptions.colorCancel = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mPickerOptions.textSubmit = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mPickerOptions.colorSubmit = color;
        return this;
    }

    /** Wheel text size in sp. */
    public TimePickerBuilder setContentTextSize(int size) {
        mPickerOptions.textSizeContent = size;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        mPickerOptions.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return this;
    }

    public TimePickerView build() {
        // build and buildS both pass this same options object, so building twice gives pickers
        // that share it.
        return new TimePickerView(mPickerOptions);
    }

    public TimeSelectPickerView buildS() {
        return new TimeSelectPickerView(mPickerOptions);
    }
}
