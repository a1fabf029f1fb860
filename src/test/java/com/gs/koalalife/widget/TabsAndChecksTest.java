/*
 * Checks what a tap selects in three widgets hosted in a themed FragmentActivity. BottomBar is
 * built with a container id and two fragment classes, and the test reads the fragment manager to
 * see which pages are added and which are hidden. SlidingTabLayout is tied to a ViewPager over
 * three blank pages, and its listener records select and reselect events. CheckRadioButton is
 * tapped twice while a click listener stores its checked state after each tap.
 */
package com.gs.koalalife.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gs.koalalife.widget.tablayout.SlidingTabLayout;
import com.gs.koalalife.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.quabevo.lmb.R;

/** Tab bars and check boxes: what a tap selects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TabsAndChecksTest {

    /**
     * The bar creates its pages from their classes, so they are public static with a no-argument
     * constructor, and each returns a blank view.
     */
    public static class PageOne extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            return new View(inflater.getContext());
        }
    }

    /**
     * A subclass only so the two tabs have distinct classes that instanceof can tell apart.
     */
    public static class PageTwo extends PageOne {
    }

    private FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup, so it is in place when the activity is
        // created.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void bottomBarShowsTheTappedTabsFragmentAndKeepsTheOther() {
        FragmentActivity activity = activity();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        BottomBar bar = new BottomBar(activity);
        root.addView(container);
        root.addView(bar);
        activity.setContentView(root);
        // setFirstChecked(1) selects the second item, PageTwo, when the bar is built.
        bar.setContainer(container.getId())
                .setTitleBeforeAndAfterColor("#999999", "#858aff")
                .addItem(PageOne.class, "one", android.R.drawable.star_off, android.R.drawable.star_on)
                .addItem(PageTwo.class, "two", android.R.drawable.star_off, android.R.drawable.star_on)
                .setFirstChecked(1)
                .build();
        // Fragment transactions are posted, and idling the main looper commits them before the
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // At the start only the checked tab's fragment is added.
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof PageTwo);

        // Child 0 is the first tab. Showing PageOne adds it and hides PageTwo rather than removing
        // it, so both fragments stay in the manager.
        bar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        for (Fragment f : fragments) {
            if (f instanceof PageTwo) {
                assertTrue(f.isHidden());
            } else {
                assertFalse(f.isHidden());
            }
        }
    }

    @Test
    public void tabStripTurnsThePagerAndTellsSelectFromReselect() {
        FragmentActivity activity = activity();
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter of three plain views titled tab0 to tab2, and the strip uses these
        // titles as its tab labels.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "tab" + position;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        tabs.setViewPager(pager);
        List<String> events = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select" + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect" + position);
            }
        });
        // The strip is the layout's first child and holds one TextView per page, in page order.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals("tab2", ((TextView) strip.getChildAt(2)).getText().toString());
        // The first tap on tab 2 moves the pager and reports select2. The second tap, on the tab
        // that is already current, reports reselect2.
        strip.getChildAt(2).performClick();
        strip.getChildAt(2).performClick();

        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList("select2", "reselect2"), events);
    }

    @Test
    public void checkRadioButtonTapUnchecksItAgain() {
        CheckRadioButton box = new CheckRadioButton(activity());
        boolean[] seen = new boolean[2];
        int[] taps = new int[1];
        // The listener runs after the click has toggled the state, so it stores the state left by
        // each tap, in order.
        box.setOnClickListener(v -> seen[taps[0]++] = box.isChecked());
        box.performClick();
        box.performClick();

        // The first tap checks the box and the second unchecks it, whereas a plain RadioButton
        // stays checked when tapped again.
        assertTrue(seen[0]);
        assertFalse(seen[1]);
    }
}
