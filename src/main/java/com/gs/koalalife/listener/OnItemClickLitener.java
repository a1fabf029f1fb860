/*
 * Adapters call one of these with the touched item's view and its position.
 */
package com.gs.koalalife.listener;

import android.view.View;

/**
 * Click and long click on an item of a list adapter.
 */
public interface OnItemClickLitener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
