/*
 * Hosts a CalendarList in a bare FragmentActivity, taps day cells found by their text, and records
 * each range passed to the setOnDateSelected callback as "start/end". The expected strings are
 * built from the current month with Calendar and SimpleDateFormat, so the test follows the run
 * date instead of fixed dates.
 */
package com.gs.koalalife.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The range calendar of the record filters: two taps give the start and end day as yyyy-MM-dd. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarListTest {

    /**
     * Searches depth-first for the first TextView whose text equals the label and returns null
     * when nothing matches. A missing day would therefore end in a NullPointerException at
     * performClick.
     */
    private static TextView day(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = day(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void twoTapsGiveTheRangeAndAnEarlierDayStartsAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarList calendar = new CalendarList(activity);
        activity.setContentView(calendar);
        // Idling the main looper lets the list lay out its items before any view holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ranges = new ArrayList<>();
        calendar.setOnDateSelected((start, end) -> ranges.add(start + "/" + end));

        // The holder at adapter position 12 is used as the current month's grid.
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, and the
        // next check catches that.
        RecyclerView.ViewHolder thisMonth = calendar.findViewHolderForAdapterPosition(12);
        assertTrue(thisMonth != null);
        day(thisMonth.itemView, "20").performClick();
        // The 10th comes before the start on the 20th, so it becomes the new start and nothing is
        // reported yet.
        day(thisMonth.itemView, "10").performClick();
        assertTrue(ranges.isEmpty());
        // The 12th after the 10th closes the range from the 10th to the 12th, which is the first
        // report.
        day(thisMonth.itemView, "12").performClick();
        // A finished range is replaced by the next taps; the same day twice is a one-day range.
        day(thisMonth.itemView, "12").performClick();
        day(thisMonth.itemView, "12").performClick();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // getInstance gives the current time, and only the day of month is changed, so both
        // strings keep the current month and year.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 10);
        String tenth = format.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 12);
        String twelfth = format.format(c.getTime());
        assertEquals(Arrays.asList(tenth + "/" + twelfth, twelfth + "/" + twelfth), ranges);
    }
}
