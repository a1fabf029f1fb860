// Stand-in for VerticalTabLayout 1.2.x (not served): a vertical, scrolling column of tabs from a
// TabAdapter, the selected one marked by a bar and a white background. A tap or setTabSelected selects
// a tab and reports it (onTabSelected, or onTabReselected for the selected one); with setupWithFragment
// each tab shows its fragment (by index) in the container, tabs past the fragment list show none. The
// first tab starts selected without a report.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private static final int NORMAL_BG = 0xFFF5F5F5;

    private final LinearLayout mColumn;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TabAdapter mAdapter;
    private int mSelected = -1;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private final List<Fragment> mFragments = new ArrayList<>();

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no custom XML attributes, so the indicator colour and width, the tab height
     * and the tab mode stay fixed, unlike VerticalTabLayout, which takes them from the layout.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setFillViewport(true);
        setBackgroundColor(NORMAL_BG);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        mColumn.setWillNotDraw(false);
        addView(mColumn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mIndicatorPaint.setColor(0xFFFF6A00);
    }

    public void setTabAdapter(TabAdapter adapter) {
        mAdapter = adapter;
        mColumn.removeAllViews();
        mSelected = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Each tab gets only the adapter's title and background here, where VerticalTabLayout
            // also sets its icon and badge.
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            int bg = adapter.getBackground(i);
            if (bg != 0) {
                tab.setBackgroundResource(bg);
            }
            tab.setOnClickListener(v -> setTabSelected(position));
            mColumn.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (getTabCount() > 0) {
            select(0, false);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Shows fragments.get(i) in the container while tab i is selected. */
    public void setupWithFragment(FragmentManager manager, int containerResId, List<Fragment> fragments, TabAdapter adapter) {
        if (mFragmentManager != null && !mFragments.isEmpty()) {
            FragmentTransaction remove = mFragmentManager.beginTransaction();
            for (Fragment f : mFragments) {
                if (f.isAdded()) {
                    remove.remove(f);
                }
            }
            remove.commitNowAllowingStateLoss();
        }
        mFragmentManager = manager;
        mContainerId = containerResId;
        mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        setTabAdapter(adapter);
    }

    public void setTabSelected(int position) {
        if (position >= 0 && position < getTabCount()) {
            select(position, true);
        }
    }

    public int getTabCount() {
        return mColumn.getChildCount();
    }

    public TabView getTabAt(int position) {
        return position >= 0 && position < getTabCount() ? (TabView) mColumn.getChildAt(position) : null;
    }

    private void select(int position, boolean notify) {
        boolean reselect = position == mSelected;
        if (!reselect) {
            mSelected = position;
            for (int i = 0; i < getTabCount(); i++) {
                TabView tab = getTabAt(i);
                tab.setChecked(i == position);
                if (mAdapter == null || mAdapter.getBackground(i) == 0) {
                    tab.setBackgroundColor(i == position ? Color.WHITE : NORMAL_BG);
                }
            }
            showFragment(position);
            mColumn.invalidate();
            final TabView tab = getTabAt(position);
            post(() -> smoothScrollTo(0, Math.max(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2)));
        }
        if (notify) {
            TabView tab = getTabAt(position);
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                if (reselect) {
                    l.onTabReselected(tab, position);
                } else {
                    l.onTabSelected(tab, position);
                }
            }
        }
    }

    private void showFragment(int position) {
        if (mFragmentManager == null || mFragments.isEmpty() || mFragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction t = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            if (i == position) {
                if (f.isAdded()) {
                    t.show(f);
                } else {
                    t.add(mContainerId, f);
                }
            } else if (f.isAdded()) {
                t.hide(f);
            }
        }
        t.commitNowAllowingStateLoss();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getTabAt(mSelected);
        if (tab != null) {
            float w = 3 * getResources().getDisplayMetrics().density;
            // The bar jumps to the selected tab at once, whereas VerticalTabLayout slides it
            // between tabs.
            canvas.drawRect(0, tab.getTop(), w, tab.getBottom(), mIndicatorPaint);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
