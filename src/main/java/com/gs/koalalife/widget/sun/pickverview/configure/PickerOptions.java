/*
 * Plain mutable holder for every picker setting: the builders fill it, and BasePickerView and the
 * picker views read it. Each field starts at the value a picker gets when its setter is never
 * called. Only context is final, and it must be given.
 */
package com.gs.koalalife.widget.sun.pickverview.configure;

import android.content.Context;

import com.gs.koalalife.widget.sun.pickverview.listener.OnOptionsSelectListener;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectChangeListener;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener2;

import java.util.Calendar;

/**
 * Everything a picker builder collects; the picker views read it when they are built.
 */
public class PickerOptions {

    public final Context context;

    /**
     * Only the listeners of the builder constructor that was used are set; the rest stay null.
     */
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnTimeSelectListener2 timeSelectListener2;

    /** Which of year, month, day, hour, minute and second have a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * These dates stay null unless the builder sets them.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    /**
     * Six zeros, one per column in type order, so no column is shifted by default.
     */
    public int[] textXOffsets = new int[6];
    public boolean centerLabel = true;

    public String textTitle = "";
    public String textCancel = "取消";
    public String textSubmit = "确定";
    public int colorTitle = 0xFF000000;
    public int colorCancel = 0xFF057DFF;
    public int colorSubmit = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;

    /**
     * False by default, so the picker sits at the bottom of the screen at full width.
     */
    public boolean isDialog;
    public boolean cancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
