// Stand-in for SmartRefreshLayout 1.x (not served; the served 2.x kernel is built on the support
// library, which this class path lacks): a layout that holds a content view between a header and a
// footer, lets the user pull the content down to refresh or up to load more (and loads more by itself
// when a full list is scrolled to its end), calls the listener, and closes again when the caller
// finishes. After finishLoadMoreWithNoMoreData no load-more starts until setNoMoreData(false).
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    /**
     * Rebounds take 250 ms in this stub, while SmartRefreshLayout's default rebound duration is
     * 300 ms.
     */
    private static final int ANIM_MS = 250;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mFooterHeightPx = -1;
    private RefreshState mState = RefreshState.None;

    private int mSpinner;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private int mDragStartSpinner;
    private boolean mDragging;
    private boolean mDragDown;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecyclerView mWatchedList;

    private final RecyclerView.OnScrollListener mListScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                autoLoadMoreAtEnd();
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener mTreeScroll = this::autoLoadMoreAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(true);
    }

    // ---- header, footer, content ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        getViewTreeObserver().addOnScrollChangedListener(mTreeScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mTreeScroll);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (mFooterHeightPx >= 0) {
            lp.height = mFooterHeightPx;
        }
        addView(footer.getView(), lp);
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeightPx = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        if (mFooter != null) {
            mFooter.getView().getLayoutParams().height = mFooterHeightPx;
            requestLayout();
        }
        return this;
    }

    private boolean isHeader(View v) {
        return mHeader != null && mHeader.getView() == v;
    }

    private boolean isFooter(View v) {
        return mFooter != null && mFooter.getView() == v;
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentW = 0, contentH = 0;
        int innerW = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (isHeader(child) || isFooter(child)) {
                int hs = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY), hs);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                contentW = Math.max(contentW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                contentH = Math.max(contentH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(
                resolveSize(contentW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (isHeader(child)) {
                child.layout(left, top - h, left + w, top);
            } else if (isFooter(child)) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
        applySpinner();
        watchList();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child)) {
                child.setTranslationY(Math.max(mSpinner, 0));
            } else if (isFooter(child)) {
                child.setTranslationY(Math.min(mSpinner, 0));
            } else {
                child.setTranslationY(mSpinner);
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeader(child) && !isFooter(child)) {
                return child;
            }
        }
        return null;
    }

    private void watchList() {
        View c = content();
        RecyclerView list = c instanceof RecyclerView ? (RecyclerView) c : null;
        if (list != mWatchedList) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mListScroll);
            }
            mWatchedList = list;
            if (list != null) {
                list.addOnScrollListener(mListScroll);
            }
        }
    }

    /** Whether the view, or a visible view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View v, int direction) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (canScroll(g.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || content() == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = e.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(e.getX() - mDownX)
                        && mState == RefreshState.None) {
                    if (dy > 0 && mEnableRefresh && mSpinner >= 0 && !canScroll(content(), -1)) {
                        mDragging = true;
                        mDragDown = true;
                    } else if (dy < 0 && mEnableLoadMore && mSpinner <= 0 && !canScroll(content(), 1)) {
                        mDragging = true;
                        mDragDown = false;
                    }
                    if (mDragging) {
                        mDownY += dy > 0 ? mTouchSlop : -mTouchSlop;
                        dy = e.getY() - mDownY;
                        mDragStartSpinner = mSpinner;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    dragTo((int) (mDragStartSpinner + dy * DRAG_RATE));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void dragTo(int spinner) {
        if (mDragDown) {
            // A pull is capped at the larger of three header heights and the layout's height,
            // unlike SmartRefreshLayout, whose default cap is 2.5 header heights; the footer cap
            // below follows the same rule.
            spinner = Math.max(0, Math.min(spinner, Math.max(headerHeight() * 3, getHeight())));
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            spinner = Math.min(0, Math.max(spinner, -Math.max(footerHeight() * 3, getHeight())));
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        mSpinner = spinner;
        applySpinner();
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh && mListener != null) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad && !mNoMoreData && mListener != null) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateTo(0);
        }
    }

    // ---- refresh and load-more ----

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(headerHeight());
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateTo(-footerHeight());
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    /**
     * Loads more by itself when a list that fills the layout has been scrolled to its end. The
     * listener is called after the scroll callback returns.
     */
    private void autoLoadMoreAtEnd() {
        View c = content();
        if (mState == RefreshState.None && mEnableLoadMore && !mNoMoreData && mListener != null
                && c != null && canScroll(c, -1) && !canScroll(c, 1)) {
            setState(RefreshState.Loading);
            animateTo(-footerHeight());
            mHandler.post(() -> {
                if (mState == RefreshState.Loading && mListener != null) {
                    mListener.onLoadMore(this);
                }
            });
        }
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        animateTo(headerHeight());
        mHandler.post(() -> {
            if (mState == RefreshState.Refreshing && mListener != null) {
                mListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // RefreshFinish passes straight to None here, so the header does not linger on a
            // finished state, unlike SmartRefreshLayout, which keeps the layout open for the time
            // the header's onFinish returns before closing.
            setState(RefreshState.None);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // success is ignored in this stub, unlike SmartRefreshLayout, which passes it to the
        // footer's onFinish so the footer can show that the load failed.
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIM_MS);
        mAnimator.addUpdateListener(a -> {
            mSpinner = (Integer) a.getAnimatedValue();
            applySpinner();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
            }
        });
        mAnimator.start();
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
