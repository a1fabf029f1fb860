/*
 * Keeps a horizontal row of TextView tabs in step with a ViewPager. setViewPager registers this
 * view as the pager's page listener and builds the tabs from the adapter. Page callbacks update
 * currentTab and currentOffset: updateTabStyles uses them for the colors, and onDraw uses them for
 * a short underline that slides between tabs during a swipe. Tab clicks go the other way, turning
 * the pager and telling the OnTabSelectListener.
 */
package com.gs.koalalife.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gs.koalalife.widget.tablayout.listener.OnTabSelectListener;

/**
 * Tab strip bound to a ViewPager: one tab per page, titled with the adapter's page titles, the
 * current page's tab highlighted and underlined. Tapping a tab turns the pager to its page.
 * notifyDataSetChanged() rebuilds the tabs after the adapter changed.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFF057DFF;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs share the full width when they fit.
        setFillViewport(true);
        // A ViewGroup skips its own onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (this.viewPager != null) {
            // Detaches from the previous pager so its page changes no longer move this strip.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = dp(12);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                // Tapping the tab of the current page leaves the pager alone and only reports a
                // reselect.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            // Each tab gets an equal share of the width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Tabs are colored for the pager's page right away, without waiting for a page callback.
        currentTab = viewPager == null ? 0 : viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the swipe and positionOffset is the fraction toward the
        // next page, so the underline can be drawn between the two tabs.
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits in the middle of the strip. A 100 px tab at left 400 in a
            // 300 px strip scrolls to 300.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Interpolates the tab edges. With tab 0 at 0..100, tab 1 at 100..200 and an offset of
        // 0.5, the underline spans 50..150.
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // The underline is at most 20 dp wide, centered under the tab, and 2 dp tall at the bottom
        // edge.
        float width = Math.min(dp(20), right - left);
        float center = (left + right) / 2f;
        float height = dp(2);
        canvas.drawRect(center - width / 2f, getHeight() - height, center + width / 2f, getHeight(), indicatorPaint);
    }

    private int dp(float value) {
        // The cast truncates toward zero, so 2.5 px becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
