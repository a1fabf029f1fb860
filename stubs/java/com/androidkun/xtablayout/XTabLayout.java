// Stand-in for XTabLayout (not served): a horizontally scrolling row of text tabs with a line under the
// selected one. Tabs are added by hand or built from a ViewPager's page titles; a tap selects a tab,
// selecting reports to the listeners (selected / unselected / reselected) and, when a pager is set up,
// turns the pager, whose page changes select the tab in turn.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int INDICATOR_COLOR = 0xFFFF6A00;

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Tab mSelected;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to the scroll view. No xTab styling attributes are read, so the text and
     * indicator colours stay the fixed constants above. XTabLayout itself takes its colours,
     * indicator and tab mode from those attributes.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(INDICATOR_COLOR);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (mSelected == null) {
            selectTab(tab, false);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    private void removeAllTabs() {
        mStrip.removeAllViews();
        mTabs.clear();
        mSelected = null;
    }

    /** Builds one tab per page from the adapter's titles and keeps tab and page in step. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        removeAllTabs();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                addTab(newTab().setText(title == null ? "" : title));
            }
            Tab current = getTabAt(viewPager.getCurrentItem());
            if (current != null) {
                selectTab(current, false);
            }
        }
        // Only page selection is followed here, so the indicator jumps to the new tab once a page
        // is selected. XTabLayout's own pager listener also moves the indicator and scroll
        // position while the pages are being dragged.
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelected) {
                    selectTab(tab, true);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
    }

    void selectTab(Tab tab, boolean notify) {
        Tab old = mSelected;
        if (old == tab) {
            if (notify) {
                for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                    l.onTabReselected(tab);
                }
            }
            return;
        }
        mSelected = tab;
        for (Tab t : mTabs) {
            t.mView.setTextColor(t == tab ? SELECTED_COLOR : NORMAL_COLOR);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition
                && mViewPager.getAdapter() != null && tab.mPosition < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
        invalidate();
        smoothScrollTo(Math.max(0, tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2), 0);
        if (notify) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                if (old != null) {
                    l.onTabUnselected(old);
                }
                l.onTabSelected(tab);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected != null && mSelected.mView.getWidth() > 0) {
            View v = mSelected.mView;
            float h = 2 * getResources().getDisplayMetrics().density;
            float inset = v.getWidth() / 4f;
            canvas.drawRect(v.getLeft() + inset, getHeight() - h, v.getRight() - inset, getHeight(), mIndicatorPaint);
        }
    }

    public static class Tab {
        private final XTabLayout mParent;
        final TextView mView;
        int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mView.setTextColor(NORMAL_COLOR);
            mView.setBackgroundColor(Color.TRANSPARENT);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            mView.setPadding(pad, 0, pad, 0);
            mView.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            if (mPosition >= 0) {
                mParent.selectTab(this, true);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
