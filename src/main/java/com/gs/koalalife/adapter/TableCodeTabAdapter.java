/*
 * Adds a setter to the window tab adapter that swaps the title list in place.
 */
package com.gs.koalalife.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Room tabs of the table-code screen, one per title (the last one is the add-room tab), drawn as
 * WindowTabAdapter draws them. The titles can be replaced when the rooms are loaded again.
 */
public class TableCodeTabAdapter extends WindowTabAdapter {

    public TableCodeTabAdapter(Context context, ArrayList<String> titles) {
        super(context, titles);
    }

    public void setTitlesList(ArrayList<String> titles) {
        // Only the stored list changes, and getCount and getTitle read the new one from then on.
        mTitles = titles;
    }
}
