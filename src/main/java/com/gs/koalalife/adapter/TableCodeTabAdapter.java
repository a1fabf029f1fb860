package com.gs.koalalife.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.quabevo.lmb.R;

import java.util.ArrayList;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * Room tabs of the table-code screen, one per title (the last one is the add-room tab). The
 * titles can be replaced when the rooms are loaded again.
 */
public class TableCodeTabAdapter implements TabAdapter {

    private Context mContext;
    private ArrayList<String> mTitles;

    public TableCodeTabAdapter(Context context, ArrayList<String> titles) {
        mContext = context;
        mTitles = titles;
    }

    public void setTitlesList(ArrayList<String> titles) {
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
