/*
 * Builds a four-tab order screen in which each tab is its own ShopOrderManageFragment inside a
 * ViewPager driven by an XTabLayout. initView reads the "ORDER_TYPE" extra, and bindDataView
 * creates the fragments, gives the last three statuses 1, 2 and 3, attaches them to the pager with
 * matching titles and picks the starting tab from that extra. Later tab changes reset the chosen
 * fragment's status and call its getData. bindDataView uses the bound tabTitle and
 * orderManageViewPager, so it can only run after view binding has filled them.
 */
package com.gs.koalalife.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment.ShopOrderManageFragment;

import java.util.ArrayList;

/**
 * 订单管理页面
 */
public class ShopOrderManageActivity extends BaseActivity {
    public static final String TAG = "ShopOrderManageActivity";

    @BindView(R.id.order_manage_title)
    XTabLayout tabTitle;
    @BindView(R.id.order_manage_viewpager)
    ViewPager orderManageViewPager;

    private String orderType;

    private ArrayList<Fragment> mFragmentsList;
    private CommPagerAdapter pagerAdapter;
    public static int curPage;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_order_manage);
    }

    @Override
    protected void initView() {
        orderType = getIntent().getStringExtra("ORDER_TYPE");
        // A missing extra becomes an empty string so the equals checks in bindDataView cannot
        // throw; an empty or unknown value matches no branch and leaves the default tab in place.
        if (orderType == null) orderType = "";
        bindDataView();
    }

    private void bindDataView() {
        final ShopOrderManageFragment allFragment = new ShopOrderManageFragment();
        final ShopOrderManageFragment payFragment = new ShopOrderManageFragment();
        final ShopOrderManageFragment sendFragment = new ShopOrderManageFragment();
        final ShopOrderManageFragment finishFragment = new ShopOrderManageFragment();
        // The first fragment gets no status here; status 0 is only set on it when its tab is
        // selected later.
        payFragment.setOrderStatus(1);
        sendFragment.setOrderStatus(2);
        finishFragment.setOrderStatus(3);

        mFragmentsList = new ArrayList<>();
        mFragmentsList.add(allFragment);
        mFragmentsList.add(payFragment);
        mFragmentsList.add(sendFragment);
        mFragmentsList.add(finishFragment);
        // Titles pair with fragments by index, so this order must match mFragmentsList: index 1 is
        // 待付款 and payFragment.
        String[] myListName = {"全部", "待付款", "待发货","已发货"};
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragmentsList, myListName);

        orderManageViewPager.setAdapter(pagerAdapter);
        // The tabs are created from the pager adapter, so this must run before getTabAt is used
        // below.
        tabTitle.setupWithViewPager(orderManageViewPager);
        // For example, "ORDER_TYPE_SEND" selects index 2, the 待发货 page backed by sendFragment.
        if(orderType.equals("ORDER_TYPE_ALL")){
            tabTitle.getTabAt(0).select();
        } else if(orderType.equals("ORDER_TYPE_PAY")){
            tabTitle.getTabAt(1).select();
        } else if(orderType.equals("ORDER_TYPE_SEND")){
            tabTitle.getTabAt(2).select();
        } else if(orderType.equals("ORDER_TYPE_FINISH")){
            tabTitle.getTabAt(3).select();
        }

        // The listener is added after the initial select() above, so choosing the starting tab
        // does not trigger getData through it; only later tab changes do.
        tabTitle.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        allFragment.setOrderStatus(0);
                        allFragment.getData();
                        break;
                    case 1:
                        payFragment.setOrderStatus(1);
                        payFragment.getData();
                        break;
                    case 2:
                        sendFragment.setOrderStatus(2);
                        sendFragment.getData();
                        break;
                    case 3:
                        finishFragment.setOrderStatus(3);
                        finishFragment.getData();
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

    /**
     * Performs the same two steps as each switch case, status first and then getData, for a given
     * fragment and status index.
     */
    void handleFragment(ShopOrderManageFragment fragment, int index){
        fragment.setOrderStatus(index);
        fragment.getData();
    }
}
