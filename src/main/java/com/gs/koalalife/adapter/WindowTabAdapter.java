/*
 * Gives a vertical tab layout one text-only tab per title. The count and titles come from the
 * list, while badge, icon and background are left unset.
 */
package com.gs.koalalife.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.quabevo.lmb.R;

import java.util.ArrayList;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * Tabs of a VerticalTabLayout, one per title, in the given order: the title only, in the main
 * colour when selected.
 */
public class WindowTabAdapter implements TabAdapter {

    private Context mContext;
    /**
     * Protected so that the table-code subclass can swap it. It is read on every getCount and
     * getTitle call.
     */
    protected ArrayList<String> mTitles;

    public WindowTabAdapter(Context context, ArrayList<String> titles) {
        mContext = context;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // The first colour is for the selected tab and the second for the others, and a new title
        // object is built on each call.
        return new ITabView.TabTitle.Builder()
                .setContent(mTitles.get(position))
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_main), ContextCompat.getColor(mContext, R.color.color_666))
                .build();
    }

    @Override
    public int getBackground(int position) {
        return 0;
    }
}
