/*
 * Fluent builder for OptionsPickerView: every setter writes into one PickerOptions created in the
 * constructor and returns this, and build passes that object to the picker. Settings that are
 * never set keep the PickerOptions defaults.
 */
package com.gs.koalalife.widget.sun.pickverview.builder;

import android.content.Context;

import com.gs.koalalife.widget.sun.pickverview.configure.PickerOptions;
import com.gs.koalalife.widget.sun.pickverview.listener.OnOptionsSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;

/**
 * Collects the settings of an options picker; build() makes the picker.
 */
public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions;

    /**
     * Stores the listener for the picker to call on confirm; the time-picker listeners in the
     * options stay null.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mPickerOptions.textTitle = text;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mPickerOptions.bgColorTitle = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mPickerOptions.colorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mPickerOptions.colorSubmit = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return this;
    }

    /** Wheel text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        mPickerOptions.textSizeContent = size;
        return this;
    }

    /** True shows the picker in the middle of the screen instead of at the bottom. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * The caller picks the element type T at build time; the options carry no type.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
