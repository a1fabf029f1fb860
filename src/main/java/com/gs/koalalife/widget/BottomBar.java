/*
 * Turns the items collected by addItem into a horizontal row of tab views and swaps fragments in
 * one container through the hosting activity's support FragmentManager. Configure the bar with
 * setContainer, the colour setter, addItem and setFirstChecked first, then call build(). build()
 * creates the views and selects the first tab, and each tap calls select. Fragments are looked up
 * by a tag made from the tab index, so the manager, not this view, holds them between selections.
 * Each fragment is created only the first time its tab is selected.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar of the main screens. Each addItem adds a tab (title, icon before and after
 * selection) for a fragment class; build() lays the tabs out and shows the first-checked tab's
 * fragment in the container. Tapping a tab hides the shown fragment and shows that tab's, creating
 * it on first use, so each tab keeps its fragment and its state.
 */
public class BottomBar extends LinearLayout {

    /**
     * Prefix plus tab index forms each tab's fragment tag. If the manager already holds a fragment
     * under that tag, select shows it instead of creating a new one.
     */
    private static final String TAG_PREFIX = "BottomBar:";

    private int containerId;
    /**
     * Grey and black by default. select applies these to every title, so a later change takes
     * effect at the next selection.
     */
    private int titleColorBefore = Color.parseColor("#999999");
    private int titleColorAfter = Color.parseColor("#000000");
    /**
     * Defaults to 0. build clamps it into the valid tab range.
     */
    private int firstChecked;
    /**
     * -1 means no tab is selected yet, so the first select after build never returns early.
     */
    private int currentIndex = -1;
    /**
     * The four item lists are parallel and indexed by tab. addItem appends to all of them, so
     * their sizes always match.
     */
    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconsBefore = new ArrayList<>();
    private final List<Integer> iconsAfter = new ArrayList<>();
    /**
     * Filled by build in tab order, aligned with the item lists. select restyles the tabs through
     * these.
     */
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal, so the tabs share the width equally because each has weight 1.
        setOrientation(HORIZONTAL);
    }

    /** The id of the FrameLayout the tab fragments are shown in. */
    public BottomBar setContainer(int containerId) {
        // select passes this to FragmentTransaction.add, so it must be set before build selects
        // the first tab.
        this.containerId = containerId;
        return this;
    }

    /** Title colours ("#rrggbb") of an unselected and of the selected tab. */
    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and then
        // neither colour is changed.
        titleColorBefore = Color.parseColor(before);
        titleColorAfter = Color.parseColor(after);
        return this;
    }

    /**
     * The fragment class needs a public no-argument constructor, because select creates it by
     * reflection. Items added after build only appear after build runs again.
     */
    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        return this;
    }

    /** The tab selected when build() runs (index in addItem order; 0 if never set). */
    public BottomBar setFirstChecked(int index) {
        firstChecked = index;
        return this;
    }

    public void build() {
        // build may run more than once. Clearing first keeps the view lists aligned with the item
        // lists.
        removeAllViews();
        iconViews.clear();
        titleViews.clear();
        // dp converted to pixels. At density 3 this gives 15 px vertical padding and a 72 px
        // square icon.
        int pad = Math.round(5 * getResources().getDisplayMetrics().density);
        int iconSize = Math.round(24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < fragmentClasses.size(); i++) {
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconsBefore.get(i));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(titleColorBefore);
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 splits the bar evenly. Three tabs each get a third.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            iconViews.add(icon);
            titleViews.add(title);
        }
        // The tab views were just recreated in the unselected style, so the reset forces select to
        // restyle them, even for the index selected before.
        currentIndex = -1;
        if (!fragmentClasses.isEmpty()) {
            // Clamps the start tab. With 3 tabs, 5 becomes 2 and -1 becomes 0. With no items,
            // nothing is selected and no transaction runs.
            select(Math.max(0, Math.min(firstChecked, fragmentClasses.size() - 1)));
        }
    }

    private void select(int index) {
        // Tapping the tab that is already selected does nothing, not even a transaction.
        if (index == currentIndex) {
            return;
        }
        // Every tab is restyled: only index gets its after icon and colour, and all others revert.
        for (int i = 0; i < iconViews.size(); i++) {
            boolean selected = i == index;
            iconViews.get(i).setImageResource(selected ? iconsAfter.get(i) : iconsBefore.get(i));
            titleViews.get(i).setTextColor(selected ? titleColorAfter : titleColorBefore);
        }
        FragmentManager manager = activity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every fragment this bar has tagged except the target, not only the previous one.
        for (int i = 0; i < fragmentClasses.size(); i++) {
            Fragment shown = manager.findFragmentByTag(TAG_PREFIX + i);
            if (shown != null && i != index) {
                transaction.hide(shown);
            }
        }
        Fragment target = manager.findFragmentByTag(TAG_PREFIX + index);
        if (target == null) {
            try {
                // Reflection needs an accessible no-argument constructor. A failure is rethrown
                // unchecked, with the cause attached.
                target = fragmentClasses.get(index).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + fragmentClasses.get(index), e);
            }
            transaction.add(containerId, target, TAG_PREFIX + index);
        } else {
            transaction.show(target);
        }
        // Commits even after the activity has saved its state, without throwing. A change made
        // then can be lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    /**
     * Walks the ContextWrapper chain, such as a theme wrapper, down to the activity. It throws if
     * no FragmentActivity is found.
     */
    private FragmentActivity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalStateException("BottomBar needs a FragmentActivity");
        }
        return (FragmentActivity) context;
    }
}
