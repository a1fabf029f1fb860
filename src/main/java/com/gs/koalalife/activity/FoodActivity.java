/*
 * Shows a goods screen with two tabs, each backed by a FoodFragment created with type 1 or type 2
 * in a ViewPager. An XTabLayout is linked to the ViewPager. initView builds both pages, links the
 * tabs and selects the first tab. Selecting a tab afterwards reloads that page's data and records
 * the page in fragment. setRootView supplies the layout, and getHeadTilte supplies the header
 * text.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment2.FoodFragment;

import java.util.ArrayList;

public class FoodActivity extends BaseActivity {
    @BindView(R.id.goods_manage_title)
    XTabLayout tabTitle;
    @BindView(R.id.goods_manage_viewpager)
    ViewPager goodsManageViewPager;
    private ArrayList<Fragment> mFragmentsList;
    private CommPagerAdapter pagerAdapter;
    public static int curPage = 0;

    /**
     * Holds the page of the selected tab: initView sets it to the first page, and the tab listener
     * updates it.
     */
    private FoodFragment fragment;

    public static final String TAG = "ShopGoodsManageActivity";

    private String goodsType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView builds both pages anew and the tab listener holds them, so the pages the system
        // saved are not restored in their place.
        super.onCreate(null);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_food);
    }

    @Override
    protected void initView() {

        FoodFragment onShelfFragment = new FoodFragment(this, 1);
        FoodFragment offShelfFragment = new FoodFragment(this, 2);

        mFragmentsList = new ArrayList<>();
        mFragmentsList.add(onShelfFragment);
        mFragmentsList.add(offShelfFragment);
        // The titles pair with mFragmentsList by index, so "已上架" labels the type 1 page and "已下架"
        // labels the type 2 page.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragmentsList, new String[]{"已上架", "已下架"});
        goodsManageViewPager.setAdapter(pagerAdapter);
        // Linking creates one tab per adapter page, so getTabAt(0) and getTabAt(1) return tabs
        // here.
        tabTitle.setupWithViewPager(goodsManageViewPager);
        // The first tab is selected before the listener below is added, so no refreshData runs at
        // startup.
        tabTitle.getTabAt(0).select();
        fragment = onShelfFragment;

        // Maps a goods type string to a starting tab; the empty value matches no branch, so the
        // first tab stays selected.
        if (goodsType != null) {
            if (goodsType.equals("GOODS_TYPE_SALE")) {
                tabTitle.getTabAt(0).select();
            } else if (goodsType.equals("GOODS_TYPE_BEFORE_STACK")) {
                tabTitle.getTabAt(1).select();
            } else if (goodsType.equals("GOODS_TYPE_OFF_STACK")) {
                tabTitle.getTabAt(2).select();
            }
        }

        // Each later selection reloads the chosen page. Reselecting the current tab or leaving a
        // tab does nothing.
        tabTitle.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Positions 0 and 1 follow the order of mFragmentsList, and any other position
                // does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        onShelfFragment.refreshData();
                        fragment = onShelfFragment;
                        break;
                    case 1:
                        offShelfFragment.refreshData();
                        fragment = offShelfFragment;
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }



    @Override
    protected CharSequence getHeadTilte() {
        return "商品管理";
    }

}
