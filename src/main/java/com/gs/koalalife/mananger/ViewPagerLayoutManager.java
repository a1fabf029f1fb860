/*
 * Extends LinearLayoutManager with a PagerSnapHelper and a child-attach listener, both wired in
 * onAttachedToWindow and removed in onDetachedFromWindow. The scroll overrides store the latest
 * delta in drift, which the detach callback turns into onPageRelease's direction.
 * onScrollStateChanged finds the snapped view once scrolling stops and reports it only if it
 * differs from lastSelected.
 */
package com.gs.koalalife.mananger;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.koalalife.listener.OnViewPagerListener;

/**
 * Lays a RecyclerView out one full-size item per page, like a pager: a swipe always settles on a
 * whole page. The listener hears when the first page is laid out (onInitComplete), when a page is
 * settled on (onPageSelected, with whether it is the last one) and when a page leaves the screen
 * (onPageRelease, with whether the swipe went forward).
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * Read on every callback, so the listener may be set or replaced at any time; while it is
     * null, no events are sent.
     */
    public OnViewPagerListener mOnViewPagerListener;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    /** The last scroll's direction: positive forward, negative back. */
    private int drift;
    /**
     * -1 until the first page attaches; after that it holds the page last reported, so settling
     * back on the same page sends nothing.
     */
    private int lastSelected = -1;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Fires once, for the first child attached while it is the only one. Because
                    // lastSelected is set here, the first page is never reported through
                    // onPageSelected.
                    if (mOnViewPagerListener != null && getChildCount() == 1 && lastSelected == -1) {
                        lastSelected = getPosition(view);
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (mOnViewPagerListener != null) {
                        // A drift of 0 counts as forward; for example, a swipe back with dx -40
                        // reports the detached page with isNext false.
                        mOnViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Attaching also installs the snap helper's scroll and fling handling on this view;
        // attaching null removes it.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a settled list is examined; during a drag or a settle, the snap view could be a
        // page that is still moving.
        if (state != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (mOnViewPagerListener != null && position != lastSelected) {
            lastSelected = position;
            // With 5 items, settling on position 4 reports isBottom true.
            mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // RecyclerView calls only the scroll method for the direction this manager can scroll, so
        // drift holds whichever axis is in use.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
