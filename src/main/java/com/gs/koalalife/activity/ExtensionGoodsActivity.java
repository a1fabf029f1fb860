/*
 * Hosts two ExtensionGoodsFragment pages under a tab bar: the fragment built with 0 is the
 * group-buy page and the one built with 1 is the goods page. The pager adapter gets the fragment
 * list and their titles. setupWithViewPager then links the tab bar to the pager. This activity
 * sets no result itself.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment.ExtensionGoodsFragment;

import java.util.ArrayList;

/**
 * 选择推广商品 for a showcase: group-buys (page 0) and shop goods (page 1), each an
 * ExtensionGoodsFragment. The chosen item's case comes back to the caller from the fragment
 * (RESULT_OK with Constants.KEY.SHOW_CASE_ID, SHOWCASE_NAME and CASE_NAME).
 */
public class ExtensionGoodsActivity extends BaseActivity {

    XTabLayout tabTitle;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        // The layout is shared with another screen; it must contain tab_title and viewpager for
        // the lookups below.
        setContentView(R.layout.activity_sdtermination_rates);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "选择推广商品";
    }

    @Override
    protected void initView() {
        tabTitle = findViewById(R.id.tab_title);
        viewPager = findViewById(R.id.viewpager);
        fragments.add(new ExtensionGoodsFragment(0));
        fragments.add(new ExtensionGoodsFragment(1));
        // These tabs name the pages in the same order as the adapter titles; keep both in step
        // when adding a page.
        tabTitle.addTab(tabTitle.newTab().setText("团购"));
        tabTitle.addTab(tabTitle.newTab().setText("商品"));
        // The titles must match the fragments in count and order.
        CommPagerAdapter adapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"团购", "商品"});
        viewPager.setAdapter(adapter);
        tabTitle.setupWithViewPager(viewPager);
    }
}
