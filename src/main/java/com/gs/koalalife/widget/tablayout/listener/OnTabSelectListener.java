/*
 * The callback a tab strip calls with a tab's index when that tab is tapped.
 */
package com.gs.koalalife.widget.tablayout.listener;

/**
 * Tab taps: onTabSelect for a tab that was not selected, onTabReselect for the selected one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
