/*
 * Drives the pickers in a Robolectric FragmentActivity as a user would. Each test builds and shows
 * a picker, collects the visible WheelViews from the latest dialog's view tree, selects items by
 * their text, and taps the view whose text starts with 确定. It then checks what the callback
 * received and whether the dialog is still showing. The helpers search the tree depth-first, so
 * wheels come back in layout order.
 */
package com.gs.koalalife.widget.sun.pickverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView;
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView;
import com.gs.koalalife.widget.sun.wheel.view.WheelView;
import com.gs.koalalife.widget.wheel.dialog.DateTimeWheelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;

/** The date, range and options pickers: what the user picks on the wheels is what confirm hands back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickersTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup() runs the lifecycle, so it is in place before the
        // activity and any dialog built on it is created.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    /**
     * Month is 1-based here and shifted to Calendar's 0-based field. clear() drops the current
     * time down to the milliseconds, so calendar(2021, 2, 20, 0, 0, 0) is exactly midnight on 20
     * February 2021 in the default zone and equals what a picker returns.
     */
    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c;
    }

    private static List<WheelView> shownWheels(View root) {
        List<WheelView> wheels = new ArrayList<>();
        collect(root, wheels);
        return wheels;
    }

    /**
     * Children are visited in index order, and only a wheel's own visibility is checked.
     * Switched-off columns are therefore skipped, index 0 is the first shown column, and the walk
     * never goes inside a WheelView.
     */
    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            if (view.getVisibility() == View.VISIBLE) {
                wheels.add((WheelView) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /**
     * Returns the first match in depth-first order, checking the view itself before its children,
     * or null if none matches. Matching on a prefix lets a label carry more text after it.
     */
    private static TextView textView(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pick(WheelView wheel, String text) {
        // Matches the shown text exactly, so February is picked as 2. When the text is missing,
        // the assertion message prints the list the wheel offered.
        int index = wheel.getItems().indexOf(text);
        assertTrue(text + " offered in " + wheel.getItems(), index >= 0);
        wheel.select(index);
    }

    private static View shown() {
        // Fails the test unless the most recent dialog is showing; its decor view is the root that
        // wheels and buttons are searched from.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void datePickerGivesThePickedDayWithoutTimeOfDay() {
        Date[] picked = new Date[1];
        // The flags switch the year, month, day, hour, minute and second wheels in that order, so
        // three wheels are shown here.
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> picked[0] = date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(calendar(2020, 1, 1, 0, 0, 0), calendar(2021, 12, 31, 23, 59, 59))
                .setDate(calendar(2020, 6, 15, 10, 30, 0))
                .build();
        picker.show();
        List<WheelView> wheels = shownWheels(shown());
        assertEquals(3, wheels.size());
        pick(wheels.get(0), "2021");
        pick(wheels.get(1), "2");
        // February 2021 has 28 days, so the day wheel ends there.
        assertEquals("28", wheels.get(2).getItems().get(wheels.get(2).getItemsCount() - 1));
        pick(wheels.get(2), "20");
        textView(shown(), "确定").performClick();

        // The 10:30 from setDate is dropped: with the time wheels off, the result is midnight of
        // the picked day.
        assertEquals(calendar(2021, 2, 20, 0, 0, 0).getTime(), picked[0]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void timeWheelsStopAtTheEndOfTheRange() {
        // The starting date lies on the range's last day, so the hour wheel stops at 14. Once 14
        // is picked, the minute wheel stops at 30, which is why the minutes are read only after
        // that pick.
        Calendar end = calendar(2023, 5, 10, 14, 30, 0);
        Date[] picked = new Date[1];
        new TimePickerBuilder(activity, (date, v) -> picked[0] = date)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setRangDate(calendar(2015, 2, 1, 0, 0, 0), end)
                .setDate(calendar(2023, 5, 10, 9, 0, 0))
                .build().show();
        List<WheelView> wheels = shownWheels(shown());
        List<String> hours = wheels.get(0).getItems();
        assertEquals("14", hours.get(hours.size() - 1));
        pick(wheels.get(0), "14");
        List<String> minutes = wheels.get(1).getItems();
        assertEquals("30", minutes.get(minutes.size() - 1));
        pick(wheels.get(1), "30");
        textView(shown(), "确定").performClick();

        // The date parts from setDate plus the picked 14:30 equal the range's end exactly.
        assertEquals(end.getTime(), picked[0]);
    }

    @Test
    public void rangePickerGivesBothEndsAndRefusesAnEndBeforeTheStart() {
        Date[] range = new Date[2];
        List<Date> changes = new ArrayList<>();
        // The first callback hears every wheel change, with isStart telling which end is being
        // edited. The second gets both ends, but only on a confirm that passes.
        TimeSelectPickerView picker = new TimePickerBuilder(activity,
                (start, end, isStart) -> changes.add(isStart ? start : end),
                (start, end, isStart, v) -> {
                    range[0] = start;
                    range[1] = end;
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(calendar(2020, 1, 1, 0, 0, 0), calendar(2020, 12, 31, 0, 0, 0))
                .setDate(calendar(2020, 6, 15, 0, 0, 0))
                .buildS();
        picker.show();
        View root = shown();
        List<WheelView> wheels = shownWheels(root);
        // The start is edited first. Moving it to the 20th leaves the untouched end before it, so
        // the confirm below is refused: the picker stays open and the confirm callback is never
        // called.
        pick(wheels.get(2), "20");
        assertEquals(calendar(2020, 6, 20, 0, 0, 0).getTime(), changes.get(0));
        textView(root, "确定").performClick();

        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        assertNull(range[0]);

        // Both ends share the same wheels, so the list found earlier is reused after switching to
        // the end.
        textView(root, "结束时间").performClick();
        pick(wheels.get(2), "25");
        textView(root, "确定").performClick();

        assertEquals(calendar(2020, 6, 20, 0, 0, 0).getTime(), range[0]);
        assertEquals(calendar(2020, 6, 25, 0, 0, 0).getTime(), range[1]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void optionsPickerFollowsTheFirstColumnAndReportsTheIndexes() {
        int[] selected = new int[3];
        List<String> provinces = Arrays.asList("A", "B");
        List<List<String>> cities = Arrays.asList(Arrays.asList("A1", "A2"), Arrays.asList("B1", "B2", "B3"));
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            selected[0] = o1;
            selected[1] = o2;
            selected[2] = o3;
        }).build();
        picker.setPicker(provinces, cities);
        picker.show();
        List<WheelView> wheels = shownWheels(shown());
        assertEquals(2, wheels.size());
        pick(wheels.get(0), "B");
        assertEquals(Arrays.asList("B1", "B2", "B3"), wheels.get(1).getItems());
        pick(wheels.get(1), "B3");
        textView(shown(), "确定").performClick();

        // Indexes are reported, not texts: B is 1 in provinces and B3 is 2 in B's cities. The
        // third index is not checked.
        assertEquals(1, selected[0]);
        assertEquals(2, selected[1]);
    }

    @Test
    public void optionsPickerWithoutItemsOnlyCloses() {
        boolean[] called = new boolean[1];
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> called[0] = true)
                .build();
        picker.setPicker(new ArrayList<>());
        picker.show();
        textView(shown(), "确定").performClick();

        assertFalse(called[0]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void wheelDialogStaysOpenWhileTheCallbackAsksAndGivesThePickedMonth() {
        DateTimeWheelDialog dialog = new DateTimeWheelDialog(activity);
        dialog.show();
        // After show(), configShowUI(1) leaves two wheels, the second being the month wheel picked
        // below.
        dialog.configShowUI(1);
        Date[] picked = new Date[1];
        boolean[] keepOpen = {true};
        // The callback's return value decides closing: true keeps the dialog open and false lets
        // it close, as the two confirms below show.
        dialog.setOKButton("确定", (view, date) -> {
            picked[0] = date;
            return keepOpen[0];
        });
        dialog.setDateArea(calendar(2022, 1, 1, 0, 0, 0).getTime(), calendar(2024, 12, 31, 0, 0, 0).getTime(), true);
        dialog.updateSelectedDate(calendar(2023, 3, 9, 8, 0, 0).getTime());
        View root = dialog.getWindow().getDecorView();
        List<WheelView> wheels = shownWheels(root);
        assertEquals(2, wheels.size());
        pick(wheels.get(1), "7");
        textView(root, "确定").performClick();
        // Runs the pending main-looper tasks, so anything the click posted has happened before
        // picked[0] is read.
        shadowOf(Looper.getMainLooper()).idle();

        Calendar c = Calendar.getInstance();
        c.setTime(picked[0]);
        assertEquals(2023, c.get(Calendar.YEAR));
        assertEquals(Calendar.JULY, c.get(Calendar.MONTH));
        assertTrue(dialog.isShowing());

        keepOpen[0] = false;
        textView(root, "确定").performClick();
        assertFalse(dialog.isShowing());
    }
}
