/*
 * Describes one tab to a tab strip: its title and its icon values for the selected and unselected
 * state.
 */
package com.gs.koalalife.widget.tablayout.listener;

/**
 * One tab of a tab strip: its title and its icons for the selected and unselected state (0 for
 * none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
