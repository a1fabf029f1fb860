/*
 * Gives grid cells column and row gaps without edge spacing.
 */
package com.gs.koalalife.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid list: 4dp between columns and between rows, none at the
 * outer edges.
 */
public class GrideItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // 4dp in pixels, which is 12 px at density 3.
        int space = Math.round(4 * view.getResources().getDisplayMetrics().density);
        // A non-grid layout counts as a single column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position get no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Splits the gaps so each cell loses the same width. With 3 columns and 12 px: column 0
        // gets left 0 and right 8, column 1 gets 4 and 4, column 2 gets 8 and 0. Adjacent sides
        // add up to 12.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Every row after the first gets a top gap. Rows are found from position % spanCount,
        // which assumes each item takes one span.
        outRect.top = position >= spanCount ? space : 0;
    }
}
