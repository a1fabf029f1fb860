// Stand-in for SpringView 1.x (not served): a layout around one content view with a header above and a
// footer below. Pulling the content down past the header's limit (or up past the footer's) and letting
// go calls onRefresh (onLoadmore); the header or footer stays open until onFinishFreshAndLoad. FOLLOW
// moves header and footer with the content; OVERLAP keeps them in place behind it.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringView extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;

    public enum Type { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * A header or footer: makes its view and follows the drag. By default a drag past the view's
     * height triggers, the view's height is held while refreshing / loading, and the drag hooks do
     * nothing (BaseHeader and BaseFooter take these defaults).
     */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** Drag distance past which letting go refreshes / loads. */
        default int getDragLimitHeight(View rootView) {
            return rootView.getMeasuredHeight();
        }

        /** Largest drag distance; 0 for no limit. */
        default int getDragMaxHeight(View rootView) {
            return 0;
        }

        /** Distance held open while refreshing / loading. */
        default int getDragSpringHeight(View rootView) {
            return rootView.getMeasuredHeight();
        }

        default void onPreDrag(View rootView) {
        }

        default void onDropAnim(View rootView, int dy) {
        }

        /** Called with true when the drag passes the limit, false when it falls back under it. */
        default void onLimitDes(View rootView, boolean upORdown) {
        }

        default void onStartAnim() {
        }

        default void onFinishAnim() {
        }
    }

    private Type mType = Type.OVERLAP;
    private OnFreshListener mListener;
    private DragHander mHeader, mFooter;
    private View mHeaderView, mFooterView;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging, mDragDown, mPastLimit, mBusy;
    private int mSpinner;
    private ValueAnimator mAnimator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        mType = type;
        applySpinner();
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setHeader(DragHander header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeader = header;
        mHeaderView = header.getView(LayoutInflater.from(getContext()), this);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(DragHander footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooter = footer;
        mFooterView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(mFooterView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Ends a refresh or load-more: the header / footer closes. */
    public void onFinishFreshAndLoad() {
        if (mBusy) {
            mBusy = false;
            DragHander h = mSpinner > 0 ? mHeader : mFooter;
            if (h != null) {
                h.onFinishAnim();
            }
        }
        if (!mDragging) {
            animateTo(0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        int innerW = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView) {
                child.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                w = Math.max(w, child.getMeasuredWidth());
                h = Math.max(h, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == mHeaderView) {
                child.layout(left, top - h, left + w, top);
            } else if (child == mFooterView) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applySpinner();
    }

    private void applySpinner() {
        View content = content();
        if (content != null) {
            content.setTranslationY(mSpinner);
        }
        if (mHeaderView != null) {
            int open = Math.max(mSpinner, 0);
            // OVERLAP: the header is uncovered in place as the content moves away from it.
            mHeaderView.setTranslationY(mType == Type.FOLLOW ? open : Math.min(open, mHeaderView.getMeasuredHeight()));
        }
        if (mFooterView != null) {
            int open = Math.min(mSpinner, 0);
            mFooterView.setTranslationY(mType == Type.FOLLOW ? open : Math.max(open, -mFooterView.getMeasuredHeight()));
        }
    }

    private static boolean canScroll(View v, int direction) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (canScroll(g.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = content();
        if (!isEnabled() || content == null || mBusy) {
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
                if (!mDragging && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(e.getX() - mDownX)) {
                    if (dy > 0 && mHeader != null && !canScroll(content, -1)) {
                        mDragging = true;
                        mDragDown = true;
                    } else if (dy < 0 && mFooter != null && !canScroll(content, 1)) {
                        mDragging = true;
                        mDragDown = false;
                    }
                    if (mDragging) {
                        mDownY = e.getY();
                        dy = 0;
                        mPastLimit = false;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        handler().onPreDrag(handlerView());
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    dragTo((int) (dy * DRAG_RATE));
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

    private DragHander handler() {
        return mDragDown ? mHeader : mFooter;
    }

    private View handlerView() {
        return mDragDown ? mHeaderView : mFooterView;
    }

    private void dragTo(int dy) {
        int distance = mDragDown ? Math.max(dy, 0) : Math.max(-dy, 0);
        int max = handler().getDragMaxHeight(handlerView());
        if (max > 0) {
            distance = Math.min(distance, max);
        }
        boolean past = distance >= handler().getDragLimitHeight(handlerView());
        if (past != mPastLimit) {
            mPastLimit = past;
            handler().onLimitDes(handlerView(), past);
        }
        handler().onDropAnim(handlerView(), distance);
        mSpinner = mDragDown ? distance : -distance;
        applySpinner();
    }

    private void release() {
        if (mPastLimit && mListener != null) {
            mBusy = true;
            int hold = handler().getDragSpringHeight(handlerView());
            animateTo(mDragDown ? hold : -hold);
            handler().onStartAnim();
            if (mDragDown) {
                mListener.onRefresh();
            } else {
                mListener.onLoadmore();
            }
        } else {
            animateTo(0);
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
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> {
            mSpinner = (Integer) a.getAnimatedValue();
            applySpinner();
        });
        mAnimator.start();
    }
}
