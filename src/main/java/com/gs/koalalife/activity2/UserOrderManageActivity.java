/*
 * Shows the user's orders in four tabs (全部, 待付款, 已付款, 已完成) over a ViewPager, using
 * UserOrderManageFragment pages when the "type" extra is "YH" and OrderManageFragment pages
 * otherwise. Each page is tied to a status code: tab 1 uses 1, tab 2 uses 3 and tab 3 uses 4,
 * while tab 0 gets 0 only when the listener selects it. The "ORDER_TYPE" extra picks the opening
 * tab, and later tab changes reset that page's status and call its getData. Both extras must be
 * present, because bindDataView calls equals on each of them.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment2.UserOrderManageFragment;
import com.gs.koalalife.fragment3.OrderManageFragment;

import java.util.ArrayList;

public class UserOrderManageActivity extends BaseActivity {


    @BindView(R.id.order_manage_title)
    XTabLayout tabTitle;
    @BindView(R.id.order_manage_viewpager)
    ViewPager orderManageViewPager;
    private ArrayList<Fragment> mFragmentsList;
    private CommPagerAdapter pagerAdapter;
    private String orderType;
    private String type;
    public static int curPage = 0;
    @BindView(R.id.tv_order_manage_title)
    TextView tvOrderManageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_user_order_manage);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        orderType = intent.getStringExtra("ORDER_TYPE");
        type = intent.getStringExtra("type");
        // The title is the same for both branches.
        tvOrderManageTitle.setText("我的订单");
        bindDataView();
    }

    private void bindDataView() {
        // Both branches build the same four-tab layout and differ only in the fragment class.
        if (type.equals("YH")) {
            Fragment fragment = new UserOrderManageFragment();
            Fragment fragment2 = new UserOrderManageFragment();
            Fragment fragment3 = new UserOrderManageFragment();
            Fragment fragment4 = new UserOrderManageFragment();
            mFragmentsList = new ArrayList<>();
            mFragmentsList.add(fragment);
            mFragmentsList.add(fragment2);
            mFragmentsList.add(fragment3);
            mFragmentsList.add(fragment4);
            ((UserOrderManageFragment) fragment2).setOrderStatus(1);
            ((UserOrderManageFragment) fragment3).setOrderStatus(3);
            ((UserOrderManageFragment) fragment4).setOrderStatus(4);
            // Titles are matched to the fragment list by position.
            pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragmentsList, new String[]{"全部", "待付款", "已付款", "已完成"});
            orderManageViewPager.setAdapter(pagerAdapter);
            // setupWithViewPager creates the tabs from the adapter, so getTabAt(0) to getTabAt(3)
            // exist only after this call.
            tabTitle.setupWithViewPager(orderManageViewPager);
            // These selections run before the listener below is attached, so they pick the
            // starting tab without calling setOrderStatus or getData: its fragment loads the status
            // set above when it is created. An unrecognised ORDER_TYPE stays on tab 0.
            tabTitle.getTabAt(0).select();
            if (orderType.equals("ORDER_TYPE_ALL")) {
                tabTitle.getTabAt(0).select();
            } else if (orderType.equals("ORDER_TYPE_PAY")) {
                tabTitle.getTabAt(1).select();
            } else if (orderType.equals("ORDER_TYPE_SEND")) {
                tabTitle.getTabAt(2).select();
            } else if (orderType.equals("ORDER_TYPE_FINISH")) {
                tabTitle.getTabAt(3).select();
            }
            // Fires only on changes of tab after attachment; tapping the current tab goes to the
            // empty onTabReselected and reloads nothing.
            tabTitle.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // For example, switching to tab 2 sets status 3 on the third fragment and
                    // calls its getData; positions outside 0 to 3 do nothing.
                    switch (position) {
                        case 0:
                            ((UserOrderManageFragment) fragment).setOrderStatus(0);
                            ((UserOrderManageFragment) fragment).getData();
                            break;
                        case 1:
                            ((UserOrderManageFragment) fragment2).setOrderStatus(1);
                            ((UserOrderManageFragment) fragment2).getData();
                            break;
                        case 2:
                            ((UserOrderManageFragment) fragment3).setOrderStatus(3);
                            ((UserOrderManageFragment) fragment3).getData();
                            break;
                        case 3:
                            ((UserOrderManageFragment) fragment4).setOrderStatus(4);
                            ((UserOrderManageFragment) fragment4).getData();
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
        } else {
            // Same flow as the YH branch, with OrderManageFragment pages and the same status
            // codes.
            Fragment fragment = new OrderManageFragment();
            Fragment fragment2 = new OrderManageFragment();
            Fragment fragment3 = new OrderManageFragment();
            Fragment fragment4 = new OrderManageFragment();
            mFragmentsList = new ArrayList<>();
            mFragmentsList.add(fragment);
            mFragmentsList.add(fragment2);
            mFragmentsList.add(fragment3);
            mFragmentsList.add(fragment4);
            ((OrderManageFragment) fragment2).setOrderStatus(1);
            ((OrderManageFragment) fragment3).setOrderStatus(3);
            ((OrderManageFragment) fragment4).setOrderStatus(4);
            pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragmentsList, new String[]{"全部", "待付款", "已付款", "已完成"});
            orderManageViewPager.setAdapter(pagerAdapter);
            tabTitle.setupWithViewPager(orderManageViewPager);
            // As in the other branch, the starting tab is chosen before the listener exists, so no
            // getData call happens here.
            tabTitle.getTabAt(0).select();
            if (orderType.equals("ORDER_TYPE_ALL")) {
                tabTitle.getTabAt(0).select();
            } else if (orderType.equals("ORDER_TYPE_PAY")) {
                tabTitle.getTabAt(1).select();
            } else if (orderType.equals("ORDER_TYPE_SEND")) {
                tabTitle.getTabAt(2).select();
            } else if (orderType.equals("ORDER_TYPE_FINISH")) {
                tabTitle.getTabAt(3).select();
            }
            // Tab changes re-set the status and reload that page, with the same position-to-status
            // mapping as above.
            tabTitle.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    int position = tab.getPosition();
                    switch (position) {
                        case 0:
                            ((OrderManageFragment) fragment).setOrderStatus(0);
                            ((OrderManageFragment) fragment).getData();
                            break;
                        case 1:
                            ((OrderManageFragment) fragment2).setOrderStatus(1);
                            ((OrderManageFragment) fragment2).getData();
                            break;
                        case 2:
                            ((OrderManageFragment) fragment3).setOrderStatus(3);
                            ((OrderManageFragment) fragment3).getData();
                            break;
                        case 3:
                            ((OrderManageFragment) fragment4).setOrderStatus(4);
                            ((OrderManageFragment) fragment4).getData();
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


    }

    @OnClick({R.id.order_back})
    public void back() {
        // The back button only closes the screen.
        finish();
    }
}
