/*
 * Callback pair for list items whose checked state toggles; each call gets the item's view and its
 * position.
 */
package com.gs.koalalife.listener;

import android.view.View;

/**
 * An item of a list was checked or unchecked.
 */
public interface OnItemCheckedListener {

    void onItemChecked(View view, int position);

    void onItemUnchecked(View view, int position);
}
