/*
 * Extends ListView with a zero-height header row whose height follows the finger, and a clickable
 * footer row. onTouchEvent grows the header and, on release, either calls startRefresh or animates
 * the header closed; the scroll listener and the footer click both go through startLoadMore. The
 * flags refreshing, loading and noMoreData carry the state between these paths and the public stop
 * and setNoMoreData calls, and updateHeader and updateFooter turn them into hint texts. setAdapter
 * must be called before the footer exists.
 */
package com.gs.koalalife.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with pull-to-refresh and load-more. Pulling the top down far enough and letting go calls
 * onRefresh and keeps the header showing until stopRefresh(); reaching the bottom (or tapping the
 * footer) calls onLoadMore until stopLoadMore(). After setNoMoreData() the footer says so and no
 * more loads start until the next refresh.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * After each call the list waits for stopRefresh or stopLoadMore, and the same call is not
     * made again until then.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Pulls move the header at this fraction of the finger's travel. */
    private static final float OFFSET_RADIO = 1.8f;

    private final LinearLayout headerView;
    private final LinearLayout headerContent;
    private final TextView headerHint;
    private final TextView headerTime;
    private final TextView footerView;
    /**
     * Full header height in pixels (60dp): pulling past it arms a refresh, and a running refresh
     * holds the header at this height.
     */
    private final int headerHeight;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float lastY = -1;
    private boolean footerAdded;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = dp(60);
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.BOTTOM);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerHint = newText(context, 14);
        headerTime = newText(context, 12);
        headerContent.addView(headerHint);
        headerContent.addView(headerTime);
        headerView.addView(headerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // The header row starts at height 0 and takes no room until pulled; its content is 60dp
        // tall and bottom-aligned, so the lower part shows first as the row grows.
        headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Passing false makes the header row unselectable, so taps on it do nothing.
        addHeaderView(headerView, null, false);
        footerView = newText(context, 14);
        footerView.setPadding(0, dp(14), 0, dp(14));
        footerView.setOnClickListener(v -> startLoadMore());
        updateHeader();
        updateFooter();
        super.setOnScrollListener(this);
    }

    private TextView newText(Context context, int sp) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF999999);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return text;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, before the first adapter, so a second setAdapter does not add
        // a second footer.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        headerContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            animateHeaderTo(0);
            updateHeader();
        }
    }

    public void stopLoadMore() {
        loading = false;
        updateFooter();
    }

    public void setNoMoreData() {
        noMoreData = true;
        updateFooter();
    }

    /** The "last refreshed" text under the header hint. */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    private int headerVisibleHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        android.view.ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Clamped at 0 because an upward drag subtracts from the height; the hint is refreshed on
        // every change so it follows the threshold.
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
        updateHeader();
    }

    private void animateHeaderTo(int height) {
        // Starts from the current height, so a release at 90px shrinks smoothly to 60px for a
        // refresh, or to 0 otherwise.
        ValueAnimator animator = ValueAnimator.ofInt(headerVisibleHeight(), height);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setHeaderVisibleHeight((int) a.getAnimatedValue()));
        animator.start();
    }

    private void updateHeader() {
        if (refreshing) {
            headerHint.setText("正在刷新...");
        } else if (headerVisibleHeight() > headerHeight) {
            headerHint.setText("松开刷新数据");
        } else {
            headerHint.setText("下拉刷新");
        }
    }

    private void updateFooter() {
        footerView.setVisibility(pullLoadEnable ? VISIBLE : GONE);
        // No more data takes priority over loading, and loading takes priority over the idle
        // prompt.
        footerView.setText(noMoreData ? "没有更多数据了" : loading ? "正在加载..." : "查看更多");
    }

    private void startRefresh() {
        refreshing = true;
        // Clears the end-of-data flag and any pending load, so loading can start again once the
        // refresh is stopped.
        noMoreData = false;
        loading = false;
        updateFooter();
        animateHeaderTo(headerHeight);
        updateHeader();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Each guard blocks a duplicate or conflicting load: the footer is disabled, a load is
        // already running, the end has been reached, or a refresh is in progress.
        if (!pullLoadEnable || loading || noMoreData || refreshing) {
            return;
        }
        loading = true;
        updateFooter();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY is the movement since the previous event, positive downward; it is
                // divided by OFFSET_RADIO, so a 90px drag adds 50px of header.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Only taken while the first row is visible, and only if the header is already
                // open or the finger moves down, so an open header can also be pushed back up.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (headerVisibleHeight() > 0 || deltaY > 0)) {
                    setHeaderVisibleHeight((int) (headerVisibleHeight() + deltaY / OFFSET_RADIO));
                    // Keeps the list pinned at its top while the header grows; returning true
                    // keeps ListView from scrolling on this move.
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // For example, a release at 70dp starts a refresh and the header settles at 60dp,
                // while a release at 40dp closes the header.
                if (!refreshing && headerVisibleHeight() > 0) {
                    if (pullRefreshEnable && headerVisibleHeight() > headerHeight) {
                        startRefresh();
                    } else {
                        animateHeaderTo(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so this fires when the last position is on
        // screen at rest; startLoadMore filters out the cases that should not load.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
