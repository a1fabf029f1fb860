/*
 * Keeps four six-entry int arrays in step: start and end hold the range, values holds the chosen
 * date field by field with month as 1-12, and mins holds the value each wheel's first row stands
 * for. Every change, whether from a wheel, setDate or setRange, ends in refresh. refresh rebuilds
 * the columns from a given one onward, so later columns always fit the earlier choices. getTime
 * turns values back into a Date.
 */
package com.gs.koalalife.widget.sun.pickverview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gs.koalalife.widget.sun.pickverview.configure.PickerOptions;
import com.gs.koalalife.widget.sun.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The year, month, day, hour, minute and second wheels of the date pickers, kept inside the range
 * [start, end]: a column only offers the values that keep the whole date in range, so on the last
 * day of the range the hours stop at the end's hour. Columns switched off by the type are not shown;
 * a hidden date column keeps the value of the date that was set, a hidden time column is 0.
 */
public class WheelTime {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3;

    private final LinearLayout view;
    private final WheelView[] wheels = new WheelView[6];
    private boolean[] type;
    /**
     * These bounds are used when PickerOptions gives no startDate or endDate.
     */
    private final int[] start = {1900, 1, 1, 0, 0, 0};
    private final int[] end = {2100, 12, 31, 23, 59, 59};
    private final int[] values = new int[6];
    /** The lowest value each column offers at the moment; wheel row i is min + i. */
    private final int[] mins = new int[6];
    private Runnable onChange;

    public WheelTime(PickerOptions options) {
        view = new LinearLayout(options.context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        type = options.type;
        for (int i = 0; i < 6; i++) {
            final int column = i;
            WheelView wheel = BasePickerView.newWheel(options);
            // labels may be null or shorter than six, and a missing entry means no unit.
            // textXOffsets and type must have six entries.
            wheel.setLabel(options.labels == null || options.labels.length <= i ? null : options.labels[i],
                    options.centerLabel);
            wheel.setTextXOffset(options.textXOffsets[i]);
            wheel.setOnItemSelectedListener((w, index) -> {
                // Row index becomes a value through mins: if the hour wheel starts at 10, row 3 is
                // hour 13. Only the columns after this one are then recomputed.
                values[column] = mins[column] + index;
                refresh(column + 1);
                if (onChange != null) {
                    onChange.run();
                }
            });
            wheels[i] = wheel;
            view.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    i == YEAR ? 1.3f : 1f));
        }
        setType(type);
        if (options.startDate != null) {
            fill(start, options.startDate);
        }
        if (options.endDate != null) {
            fill(end, options.endDate);
        }
        // setDate runs refresh(0) after the range is filled, so the initial date is clamped to
        // that range.
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public View getView() {
        return view;
    }

    public void setOnChangeListener(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setType(boolean[] type) {
        this.type = type;
        for (int i = 0; i < 6; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
    }

    public void setRange(Date startDate, Date endDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        fill(start, c);
        c.setTime(endDate);
        fill(end, c);
        refresh(0);
    }

    public void setDate(Calendar date) {
        fill(values, date);
        // Hidden hour, minute and second columns become 0, while hidden year, month and day keep
        // the date's value.
        for (int i = HOUR; i < 6; i++) {
            if (!type[i]) {
                values[i] = 0;
            }
        }
        refresh(0);
    }

    public Date getTime() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes milliseconds and all other fields, so the Date carries exactly the six
        // values. values keeps months as 1-12, but Calendar counts them from 0.
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    private static void fill(int[] target, Calendar c) {
        target[0] = c.get(Calendar.YEAR);
        target[1] = c.get(Calendar.MONTH) + 1;
        target[2] = c.get(Calendar.DAY_OF_MONTH);
        target[3] = c.get(Calendar.HOUR_OF_DAY);
        target[4] = c.get(Calendar.MINUTE);
        target[5] = c.get(Calendar.SECOND);
    }

    /** Recomputes the offered values of the columns from `from` on, clamping each selection. */
    private void refresh(int from) {
        for (int k = from; k < 6; k++) {
            boolean atStart = true;
            boolean atEnd = true;
            // A column is bound by start or end only when every earlier column equals that bound.
            // If the chosen year and month equal the start's and the start's day is 15, the day
            // column begins at 15. Once a later day is chosen, hours begin at 0 again.
            for (int j = 0; j < k; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int lo = atStart ? start[k] : (k == MONTH || k == DAY ? 1 : 0);
            // Columns are handled in order, so naturalMax(DAY) sees the year and month already
            // clamped in this pass.
            int hi = atEnd ? end[k] : naturalMax(k);
            if (k == DAY) {
                hi = Math.min(hi, naturalMax(DAY));
            }
            // If start lies after end, lo would exceed hi. This keeps at least one row, so the
            // wheel is never empty.
            hi = Math.max(lo, hi);
            // Clamps the previous choice into the new bounds, so day 31 becomes 30 after switching
            // to a 30-day month.
            values[k] = Math.max(lo, Math.min(hi, values[k]));
            mins[k] = lo;
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                // Time columns are zero-padded to two digits, so 5 shows as 05. Date columns are
                // not padded.
                items.add(k >= HOUR && v < 10 ? "0" + v : String.valueOf(v));
            }
            wheels[k].setItems(items);
            // setCurrentItem does not call the wheel listener, so refresh never triggers itself
            // again.
            wheels[k].setCurrentItem(values[k] - lo);
        }
    }

    private int naturalMax(int column) {
        switch (column) {
            case MONTH:
                return 12;
            case DAY:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[YEAR], values[MONTH] - 1, 1);
                // Gives the chosen month's real length with leap years counted, so February of a
                // leap year gives 29.
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }
}
