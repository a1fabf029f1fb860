// Stand-in for XRecyclerView 1.x (not served): a RecyclerView that asks its listener for more when the
// user scrolls a list longer than the view to its end (while loading-more is enabled, no load is
// running and there is more), and refreshes when it is pulled down at the top (while pull-refresh is
// enabled).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    private boolean mLoadingMoreEnabled = true;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoading;
    private boolean mNoMore;
    private LoadingListener mListener;
    private float mDownY;
    private final int mTouchSlop;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** The style of the load-more spinner; this stand-in has one look. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setLoadingListener(LoadingListener listener) {
        mListener = listener;
    }

    /**
     * Only clears flags; XRecyclerView also switches its footer to the no-more state.
     */
    public void setNoMore(boolean noMore) {
        mLoading = false;
        mNoMore = noMore;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreAtEnd();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            loadMoreAtEnd();
        }
    }

    private void loadMoreAtEnd() {
        if (mListener == null || !mLoadingMoreEnabled || mLoading || mNoMore || getAdapter() == null
                || !canScrollVertically(-1) || canScrollVertically(1)) {
            return;
        }
        mLoading = true;
        post(() -> mListener.onLoadMore());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mPullRefreshEnabled && mListener != null
                && !canScrollVertically(-1) && e.getY() - mDownY > mTouchSlop * 4) {
            // Fires on release after a downward drag of more than four touch slops, with no header
            // shown; XRecyclerView instead shows a refreshing header until refreshComplete is
            // called, a method this stub lacks.
            mNoMore = false;
            mListener.onRefresh();
        }
        return super.onTouchEvent(e);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
