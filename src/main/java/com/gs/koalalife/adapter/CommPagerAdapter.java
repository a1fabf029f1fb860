/*
 * Serves a fixed list of fragments to a ViewPager, taking each page's title from the array at the
 * same index.
 */
package com.gs.koalalife.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with a tab title each. Titles are matched to fragments by position.
 */
public class CommPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count is the fragment count, so the title array must be at least as long, or asking
     * for a missing title throws.
     */
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    public CommPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        // Both are stored as given, so later changes to the list show through getItem and
        // getCount.
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
