/*
 * ViewPagerLayoutManager calls these as pages are first laid out, settled on and detached.
 */
package com.gs.koalalife.listener;

/**
 * Page events of a paging RecyclerView (ViewPagerLayoutManager).
 */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageSelected(int position, boolean isBottom);

    void onPageRelease(boolean isNext, int position);
}
