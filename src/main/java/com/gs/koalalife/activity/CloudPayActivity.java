/*
 * Shows a merchant's transaction lists in three DealListFragment pages, each built with type 1, 2
 * or 3 under the "SUN_EXTRA_ONE" argument. Types 1 and 2 sit in a tabbed ViewPager, and type 3
 * sits alone in a second pager; the switch button chooses which pager is visible. The tab listener
 * and the switch listener keep tabPosition, orderType and fragmentType in step. The date row opens
 * MemDealFilterActivity with fragmentType, the last filter and the matching fragment's invoice
 * status. onActivityResult stores the returned filter and refreshes the fragment picked by
 * orderType and tabPosition, so initView must have built the fragments before any click.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.module.merHome.activity.MemDealFilterActivity;
import cn.quabevo.lmb.module.merHome.fragment.DealListFragment;

import com.aliyun.svideo.editor.R;
import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.model.CollectionList;
import com.gs.koalalife.widget.SwitchButtonView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 闪付
 */
public class CloudPayActivity extends BaseActivity {
    /**
     * The request code links startActivityForResult in onClick to the matching check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CLOUDPAY_MEMDEALFILTER = 1033;

    @BindView(cn.quabevo.lmb.R.id.toolbar)
    Toolbar toolbar;
    @BindView(cn.quabevo.lmb.R.id.top_view)
    View topView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.swbtn_deal_clearance)
    SwitchButtonView swDealClearance;
    @BindView(cn.quabevo.lmb.R.id.tv_cloud_pay_date_select)
    TextView tvCloudPayDateSelect;
    @BindView(cn.quabevo.lmb.R.id.rl_cloudpay_date_select)
    RelativeLayout rlCloudpayDateSelect;
    @BindView(cn.quabevo.lmb.R.id.cloud_pay_title)
    XTabLayout tabTitle;
    @BindView(cn.quabevo.lmb.R.id.cloud_pay_viewpager)
    ViewPager cloudpayViewPager;
    @BindView(cn.quabevo.lmb.R.id.cloud_pay_viewpager_clear)
    ViewPager cloudpayViewPagerClear;

    /**
     * Backs the tabbed pager and holds the type 1 and type 2 fragments, in tab order.
     */
    private ArrayList<Fragment> mFragmentsList;
    /**
     * Backs the settlement pager and holds only the type 3 fragment.
     */
    private ArrayList<Fragment> mFragmentsListClear;
    private CommPagerAdapter pagerAdapter;
    private CommPagerAdapter pagerAdapterClear;
    private DealListFragment fragmentScan;
    private DealListFragment fragmentMpos;
    private DealListFragment fragmentClearance;
    /**
     * It is -1 until bindDataView selects tab 0, and 0 or 1 after that; with any other value,
     * onActivityResult in order type 1 refreshes no fragment.
     */
    private int tabPosition = -1;
    /**
     * 1 while the tabbed pager is shown and 2 while the settlement pager is shown; only the switch
     * listener changes it.
     */
    private int orderType = 1;

    /**
     * Holds the same type number each DealListFragment was built with (1, 2 or 3). It is sent to
     * the filter screen, and it chooses whose invoice status is sent with it. The tab and switch
     * listeners set it.
     */
    private int fragmentType = 1;

    /**
     * The filter last returned by the filter screen. It is null until the first result and is sent
     * back to that screen on each later open.
     */
    CollectionList.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_cloud_pay);
    }

    @Override
    protected void initView() {
        bindDataView();
    }

    /**
     * Creates all three fragments up front, so the switch only toggles visibility and never
     * rebuilds a page; the clearance fragment goes into its own adapter, not the tab list.
     */
    private void bindDataView() {
        fragmentScan = new DealListFragment();
        fragmentScan.setArguments(getTypeBundle(1));
        fragmentMpos = new DealListFragment();
        fragmentMpos.setArguments(getTypeBundle(2));
        fragmentClearance = new DealListFragment();
        fragmentClearance.setArguments(getTypeBundle(3));

        mFragmentsList = new ArrayList<>();
        mFragmentsList.add(fragmentScan);
        mFragmentsList.add(fragmentMpos);
        //定义适配器
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragmentsList,
                new String[]{"扫码交易", "MPOS交易"});
        cloudpayViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter title, so tab 0 exists on the next line;
        // requireNonNull throws if it does not.
        tabTitle.setupWithViewPager(cloudpayViewPager);


        // Tab 0 is selected before the listener is added, so the listener never sees this
        // selection and tabPosition must be set by hand.
        Objects.requireNonNull(tabTitle.getTabAt(0)).select();
        tabPosition = 0;
        tabTitle.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // The switch has no default branch: a position other than 0 or 1 leaves
                // fragmentType unchanged.
                switch (tabPosition) {
                    case 0:
                        fragmentType = 1;
                        break;
                    case 1:
                        fragmentType = 2;
                        break;
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                // Reselecting a tab updates only the position, because fragmentType already
                // matches that tab.
                tabPosition = tab.getPosition();
            }
        });

        mFragmentsListClear = new ArrayList<>();
        mFragmentsListClear.add(fragmentClearance);
        pagerAdapterClear = new CommPagerAdapter(getSupportFragmentManager(), mFragmentsListClear,
                new String[]{"结算"});
        cloudpayViewPagerClear.setAdapter(pagerAdapterClear);

        swDealClearance.setSwitchOnClickListener(new SwitchButtonView.SwitchOnClickListener() {
            @Override
            public void onClick(View v, int position, String buttonName) {

                // Position 0 takes fragmentType back from the current tab. For example, with tab 1
                // active it becomes 2, so after leaving settlement the filter screen gets the
                // tab's type instead of 3.
                if (position == 0) {
                    Log.e("cloudpay", "on click " + position + " " + buttonName);
                    orderType = 1;
                    if (tabPosition == 0) {
                        fragmentType = 1;
                    } else if (tabPosition == 1) {
                        fragmentType = 2;
                    }
                    tabTitle.setVisibility(View.VISIBLE);
                    cloudpayViewPager.setVisibility(View.VISIBLE);
                    cloudpayViewPagerClear.setVisibility(View.GONE);
                } else if (position == 1) {
                    Log.e("cloudpay", "on click " + position + " " + buttonName);
                    orderType = 2;
                    // Settlement has no tabs, so the tab strip is hidden together with the tabbed
                    // pager.
                    fragmentType = 3;
                    tabTitle.setVisibility(View.GONE);
                    cloudpayViewPager.setVisibility(View.GONE);
                    cloudpayViewPagerClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The key matches the one used for the filter screen's type extra, so a page and the filter
     * screen read the same type number.
     */
    Bundle getTypeBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("SUN_EXTRA_ONE", type);
        return bundle;
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.rl_cloudpay_date_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // 时间筛选
            case cn.quabevo.lmb.R.id.rl_cloudpay_date_select:
                Intent intentFilter = new Intent(this, MemDealFilterActivity.class);
                intentFilter.putExtra("SUN_EXTRA_ONE", fragmentType);
                intentFilter.putExtra("SUN_EXTRA_TWO", dataBean);

                // The else branch covers type 3 and any other value, so the clearance fragment's
                // status is the fallback.
                if (fragmentType == 1) {
                    intentFilter.putExtra("SUN_EXTRA_THREE", fragmentScan.getInvoiceStatus());
                } else if (fragmentType == 2) {
                    intentFilter.putExtra("SUN_EXTRA_THREE", fragmentMpos.getInvoiceStatus());
                } else {
                    intentFilter.putExtra("SUN_EXTRA_THREE", fragmentClearance.getInvoiceStatus());
                }
                startActivityForResult(intentFilter, REQUEST_CODE_CLOUDPAY_MEMDEALFILTER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present. A missing "cloudpay" extra
        // yields null, which is then stored and passed to refresh.
        if (requestCode == REQUEST_CODE_CLOUDPAY_MEMDEALFILTER && data != null) {
            CollectionList.DataBean filterBean = (CollectionList.DataBean) data.getSerializableExtra("cloudpay");
            dataBean = filterBean;
            // Only the visible page is refreshed. For example, orderType 1 with tabPosition 1
            // refreshes fragmentMpos, and orderType 2 refreshes fragmentClearance whatever the
            // tab.
            if (orderType == 1) {
                if (tabPosition == 0) {
                    fragmentScan.refresh(filterBean);
                } else if (tabPosition == 1) {
                    fragmentMpos.refresh(filterBean);
                }
            } else if (orderType == 2) {
                fragmentClearance.refresh(filterBean);
            }
        }
    }
}
