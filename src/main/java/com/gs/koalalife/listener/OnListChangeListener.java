/*
 * A single callback whose int means whatever the caller passes.
 */
package com.gs.koalalife.listener;

/**
 * A list (rooms, tables, comments) changed; the argument is what the caller reports with it, a
 * position or a size.
 */
public interface OnListChangeListener {

    void onListChanged(int position);
}
