/*
 * Lets the user pick a start and an end with one set of wheels. editingStart decides which of
 * startDate and endDate the wheels write into, and edit() loads the other stored date into the
 * wheels when a tab is tapped. Both tabs show their date in a pattern built from the shown
 * columns. updateTabs must run after every change so the texts and colors stay in step. Confirm
 * checks the order of the two dates before closing.
 */
package com.gs.koalalife.widget.sun.pickverview.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gs.koalalife.widget.sun.pickverview.configure.PickerOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Range picker built by TimePickerBuilder.buildS(): two tabs, start and end, each showing its date;
 * the wheels edit the tab that is selected. Both ends start at the builder's date. Every wheel
 * change goes to the OnTimeSelectChangeListener; confirm closes the picker and gives the range to
 * the OnTimeSelectListener2, unless the end lies before the start.
 */
public class TimeSelectPickerView extends BasePickerView {

    private static final int SELECTED_COLOR = 0xFF057DFF;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final WheelTime wheelTime;
    private final TextView startTab;
    private final TextView endTab;
    private final SimpleDateFormat format;
    private Date startDate;
    private Date endDate;
    private boolean editingStart = true;

    public TimeSelectPickerView(PickerOptions options) {
        super(options);
        // The pattern is built once, so the tab text follows the column type given at
        // construction.
        format = new SimpleDateFormat(pattern(options.type), Locale.getDefault());
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        startTab = newTab();
        endTab = newTab();
        tabs.addView(startTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(endTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        contentContainer.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelTime = new WheelTime(options);
        contentContainer.addView(wheelTime.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Read after WheelTime has applied the builder's date and range, so both ends start at
        // that clamped value.
        startDate = wheelTime.getTime();
        endDate = startDate;
        // Runs after a wheel changed. Only the date being edited is replaced, and the other keeps
        // its last value.
        wheelTime.setOnChangeListener(() -> {
            if (editingStart) {
                startDate = wheelTime.getTime();
            } else {
                endDate = wheelTime.getTime();
            }
            updateTabs();
            if (mPickerOptions.timeSelectChangeListener != null) {
                mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(startDate, endDate, editingStart);
            }
        });
        startTab.setOnClickListener(v -> edit(true));
        endTab.setOnClickListener(v -> edit(false));
        updateTabs();
    }

    private TextView newTab() {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(0, dp(10), 0, dp(10));
        return tab;
    }

    /** The tab text shows the fields the wheels show, e.g. "yyyy-MM-dd" for year, month and day. */
    private static String pattern(boolean[] type) {
        String[] parts = {"yyyy", "MM", "dd", "HH", "mm", "ss"};
        StringBuilder date = new StringBuilder();
        StringBuilder time = new StringBuilder();
        // type needs at least six entries. With year, month, hour and minute on, the result is
        // "yyyy-MM HH:mm". With only time columns on, it is just the time part.
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            StringBuilder target = i < 3 ? date : time;
            if (target.length() > 0) {
                target.append(i < 3 ? "-" : ":");
            }
            target.append(parts[i]);
        }
        return date.length() > 0 && time.length() > 0 ? date + " " + time : date.toString() + time;
    }

    private void edit(boolean start) {
        editingStart = start;
        Calendar c = Calendar.getInstance();
        // Loads the stored date into the wheels, where setDate clamps it to the range and zeroes
        // hidden time columns. startDate and endDate themselves stay unchanged until a wheel
        // moves, because setDate does not fire the change listener.
        c.setTime(start ? startDate : endDate);
        wheelTime.setDate(c);
        updateTabs();
    }

    private void updateTabs() {
        startTab.setText("开始时间\n" + format.format(startDate));
        endTab.setText("结束时间\n" + format.format(endDate));
        startTab.setTextColor(editingStart ? SELECTED_COLOR : NORMAL_COLOR);
        endTab.setTextColor(editingStart ? NORMAL_COLOR : SELECTED_COLOR);
    }

    @Override
    protected void onSubmit(View v) {
        // Equal dates pass. An end earlier than the start keeps the picker open and shows a short
        // message.
        if (endDate.before(startDate)) {
            Toast.makeText(context, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
        if (mPickerOptions.timeSelectListener2 != null) {
            mPickerOptions.timeSelectListener2.onTimeSelect(startDate, endDate, editingStart, v);
        }
    }
}
