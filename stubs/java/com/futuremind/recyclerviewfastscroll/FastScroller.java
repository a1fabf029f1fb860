// Stand-in for RecyclerViewFastScroll 0.2.x (not served): a slim track with a handle beside a
// RecyclerView; the handle follows the list's scroll position, and dragging the handle (or tapping the
// track) jumps the list to the matching item.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends LinearLayout {
    private final View mHandle;
    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            placeHandle();
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipChildren(false);
        float density = getResources().getDisplayMetrics().density;
        // Only a handle is built: no bubble is shown, whereas the library's scroller also shows a
        // bubble with a section title when the adapter provides one.
        mHandle = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#99000000"));
        shape.setCornerRadius(3 * density);
        mHandle.setBackground(shape);
        addView(mHandle, new LayoutParams((int) (6 * density), (int) (40 * density)));
        setVisibility(INVISIBLE);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
        recyclerView.post(this::placeHandle);
    }

    private void placeHandle() {
        if (mRecyclerView == null) {
            return;
        }
        int range = mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
        setVisibility(range > 0 ? VISIBLE : INVISIBLE);
        float fraction = range > 0 ? mRecyclerView.computeVerticalScrollOffset() / (float) range : 0f;
        mHandle.setY(fraction * (getHeight() - mHandle.getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float fraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
            int count = mRecyclerView.getAdapter().getItemCount();
            int position = Math.min(count - 1, (int) (fraction * count));
            if (position >= 0) {
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                } else {
                    mRecyclerView.scrollToPosition(position);
                }
            }
            mHandle.setY(fraction * (getHeight() - mHandle.getHeight()));
            return true;
        }
        return super.onTouchEvent(event);
    }
}
