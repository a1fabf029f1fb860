/*
 * Derives every month from one fixed first month and an adapter position, so the adapter stores no
 * per-month data. Each bound month is laid out as a title, a weekday header and a 6×7 grid of day
 * cells. Days are held and compared as yyyymmdd integers, so numeric order matches date order. A
 * tap updates startDay and endDay in onDayClick and rebinds every month to repaint the range. It
 * reports to the listener only once both ends are set.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A scrolling calendar, one month under the other from a year back to a year ahead, opened at the
 * current month, for picking a range of days. The first tap marks the start day, the second the
 * end day (a day before the start restarts the range there; the same day twice is a one-day
 * range). When both ends are set, OnDateSelected gets them as "yyyy-MM-dd".
 */
public class CalendarList extends RecyclerView {

    public interface OnDateSelected {
        void selected(String startDate, String endDate);
    }

    /**
     * 12 months back, the current month and 12 ahead give 25 positions, with the current month at
     * position 12.
     */
    private static final int MONTHS_BEFORE = 12;
    private static final int MONTHS_AFTER = 12;
    /**
     * ACCENT fills the picked end days and colours today's number. RANGE fills the days strictly
     * between the ends.
     */
    private static final int ACCENT = 0xFF858AFF;
    private static final int RANGE = 0xFFE6E7FF;
    /**
     * Header starts on Sunday, matching the offset measured from Calendar.SUNDAY in
     * onBindViewHolder.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Fixed when the view is constructed, so the months shown do not move if the date changes
     * while the list is open.
     */
    private final Calendar firstMonth;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** Picked days as yyyymmdd numbers, 0 when not picked. */
    private int startDay;
    /**
     * Stays 0 while only the start is picked. A nonzero value means the range is complete.
     */
    private int endDay;
    private OnDateSelected onDateSelected;

    public CalendarList(@NonNull Context context) {
        this(context, null);
    }

    public CalendarList(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        firstMonth = Calendar.getInstance();
        // Moves to the first of the month before going back. onBindViewHolder reads the weekday of
        // that first day to place day 1 in the grid.
        firstMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstMonth.add(Calendar.MONTH, -MONTHS_BEFORE);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MonthAdapter());
        // Opens at the current month, position MONTHS_BEFORE.
        scrollToPosition(MONTHS_BEFORE);
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // In a dialog the list gets no fixed height; it then takes at most 60% of the screen.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Caps the height at 60% of the screen: a 2000 px screen gives 1200. AT_MOST takes the
            // smaller of this and the offered size, and UNSPECIFIED takes the 60% as it is.
            int max = getResources().getDisplayMetrics().heightPixels * 3 / 5;
            int size = MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST
                    ? Math.min(max, MeasureSpec.getSize(heightSpec)) : max;
            heightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    private Calendar month(int position) {
        // Works on a clone so that the shared firstMonth is never changed.
        Calendar c = (Calendar) firstMonth.clone();
        c.add(Calendar.MONTH, position);
        return c;
    }

    private static int key(Calendar c) {
        // Year times 10000, plus the one-based month times 100, plus the day. For example, month
        // field 2 (the third month) and day 5 add 305 to the year part.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private String text(int key) {
        Calendar c = Calendar.getInstance();
        // Clears leftover fields first. The key is then split back into year, zero-based month and
        // day.
        c.clear();
        c.set(key / 10000, key / 100 % 100 - 1, key % 100);
        return format.format(c.getTime());
    }

    private void onDayClick(int day) {
        // A tap starts a new range when there is no start yet, when the range is already complete,
        // or when the tapped key is below the start. Otherwise the tap sets the end. For start S,
        // tapping S again gives the one-day range S to S.
        if (startDay == 0 || endDay != 0 || day < startDay) {
            startDay = day;
            endDay = 0;
        } else {
            endDay = day;
        }
        // Rebinds every month, because a range can cross several months.
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The listener hears only about complete ranges. A start tap alone reports nothing.
        if (endDay != 0 && onDateSelected != null) {
            onDateSelected.selected(text(startDay), text(endDay));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MonthAdapter extends Adapter<MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthHolder(getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            // position gives the first day of that month.
            Calendar month = month(position);
            holder.title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            // Number of blank cells before day 1: 0 when the month starts on Sunday, 6 when it
            // starts on Saturday.
            int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Read on each bind, so the today highlight follows the current date.
            int today = key(Calendar.getInstance());
            for (int i = 0; i < holder.cells.length; i++) {
                TextView cell = holder.cells[i];
                int dayOfMonth = i - offset + 1;
                // Recycled holders keep old text, background and listeners, so cells outside the
                // month are fully reset and made unclickable.
                if (dayOfMonth < 1 || dayOfMonth > days) {
                    cell.setText("");
                    cell.setBackgroundColor(0);
                    cell.setOnClickListener(null);
                    cell.setClickable(false);
                    continue;
                }
                // Safe to change, because month is this bind's own copy.
                month.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                final int day = key(month);
                cell.setText(String.valueOf(dayOfMonth));
                boolean end = day == startDay || day == endDay;
                boolean inside = startDay != 0 && endDay != 0 && day > startDay && day < endDay;
                cell.setBackgroundColor(end ? ACCENT : inside ? RANGE : 0);
                // End days get white text, today gets the accent colour, and other days get dark
                // grey.
                cell.setTextColor(end ? 0xFFFFFFFF : day == today ? ACCENT : 0xFF333333);
                // Setting a listener also makes the cell clickable again after a reset in an
                // earlier bind.
                cell.setOnClickListener(v -> onDayClick(day));
            }
            // Five rows hold 35 cells. A 31-day month starting on Friday needs 5 + 31 = 36 cells,
            // so it shows the sixth row. A 28-day month starting on Sunday hides it.
            holder.lastRow.setVisibility(offset + days > 35 ? VISIBLE : GONE);
        }

        @Override
        public int getItemCount() {
            return MONTHS_BEFORE + 1 + MONTHS_AFTER;
        }
    }

    private class MonthHolder extends ViewHolder {
        final TextView title;
        /**
         * 42 cells: six weeks of seven days.
         */
        final TextView[] cells = new TextView[42];
        final LinearLayout lastRow;

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            // These are the RecyclerView's own LayoutParams, because this list is the item's
            // parent.
            root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(0xFF333333);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(0, dp(10), 0, dp(6));
            root.addView(title);
            LinearLayout week = newRow(context);
            for (String name : WEEK) {
                TextView label = newCell(context);
                label.setText(name);
                label.setTextColor(0xFF999999);
                week.addView(label, cellParams());
            }
            root.addView(week);
            LinearLayout row = null;
            for (int i = 0; i < cells.length; i++) {
                // Starts a new row every seven cells. i = 0 creates the first row, so row is never
                // null when a cell is added.
                if (i % 7 == 0) {
                    row = newRow(context);
                    root.addView(row);
                }
                cells[i] = newCell(context);
                row.addView(cells[i], cellParams());
            }
            // The sixth row, the one onBindViewHolder hides for months that fit in five rows.
            lastRow = row;
        }

        private LinearLayout newRow(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            return row;
        }

        private TextView newCell(Context context) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return cell;
        }

        private LinearLayout.LayoutParams cellParams() {
            // Equal width through weight 1, and a fixed 40dp height.
            return new LinearLayout.LayoutParams(0, dp(40), 1);
        }
    }
}
