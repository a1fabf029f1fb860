/*
 * Builds two status-filtered coupon fragments in initView, pairs them with tabs through
 * CommPagerAdapter, and keeps them in a list. onActivityResult walks that list to make each
 * attached fragment fetch again after an edit screen returns RESULT_OK.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment.ShopCouponManageFragment;

import java.util.ArrayList;

/**
 * 优惠券管理: the shop's coupons on two tabs, running (status 1) and ended (status 2), each a
 * ShopCouponManageFragment. The right-hand text creates a coupon; a saved coupon, new or edited
 * (request code 1021, also used by CouponAdapter), reloads both lists.
 */
public class ShopCouponManageActivity extends BaseActivity {

    XTabLayout tabTitle;
    ViewPager viewPager;
    TextView righttext;

    /**
     * Kept in tab order (index 0 running, 1 ended); onActivityResult casts every entry to
     * ShopCouponManageFragment, so only that type may be added.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_sdtermination_rates);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "优惠券管理";
    }

    @Override
    protected void initView() {
        tabTitle = findViewById(R.id.tab_title);
        viewPager = findViewById(R.id.viewpager);
        righttext = findViewById(R.id.righttext);
        // The listener is attached through a second lookup of the same id that righttext already
        // holds.
        findViewById(R.id.righttext).setOnClickListener(v -> create());
        righttext.setText("创建");
        // setOrderStatus is called before the fragment is added, so the status is already set when
        // the fragment starts loading.
        ShopCouponManageFragment running = new ShopCouponManageFragment();
        running.setOrderStatus(1);
        ShopCouponManageFragment ended = new ShopCouponManageFragment();
        ended.setOrderStatus(2);
        fragments.add(running);
        fragments.add(ended);
        tabTitle.addTab(tabTitle.newTab().setText("进行中"));
        tabTitle.addTab(tabTitle.newTab().setText("已结束"));
        // The titles must match the fragments in count and order.
        CommPagerAdapter adapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"进行中", "已结束"});
        // setupWithViewPager runs after the adapter is set so the tab strip can follow the pager's
        // pages.
        viewPager.setAdapter(adapter);
        tabTitle.setupWithViewPager(viewPager);
    }

    /**
     * Request code 1021 is the value onActivityResult checks; changing it here alone would stop
     * the lists from reloading.
     */
    public void create() {
        startActivityForResult(new Intent(this, ShopCouponEditActivity.class), 1021);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit returns another result code and leaves both lists as they
        // are.
        if (requestCode == 1021 && resultCode == RESULT_OK) {
            for (Fragment fragment : fragments) {
                // Fragments the pager has not attached yet are skipped, so getData() only runs on
                // fragments that have a host.
                if (fragment.isAdded()) {
                    ((ShopCouponManageFragment) fragment).getData();
                }
            }
        }
    }
}
