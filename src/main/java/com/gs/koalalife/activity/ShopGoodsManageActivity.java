/*
 * Shows a three-page goods screen. Each page is a ShopGoodsManageFragment built with the value 1,
 * 3 or 2 and sits under its own tab of an XTabLayout bound to a ViewPager. initView reads the
 * GOODS_TYPE extra, then initBaseView builds the pages, picks the opening tab from that extra and
 * records the matching fragment. A tab listener, attached only after the opening tab is chosen,
 * reloads each page when its tab is selected and keeps the fragment field pointing at it.
 * onActivityResult reloads that same fragment when request 1020 returns.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment.ShopGoodsManageFragment;

import java.util.ArrayList;

/*
 * @describe: 商品管理页面 */

public class ShopGoodsManageActivity extends BaseActivity {
    @BindView(R.id.goods_manage_title)
    XTabLayout tabTitle;

    public static int curPage;
    public static final String TAG = "ShopGoodsManageActivity";
    /**
     * Holds the GOODS_TYPE extra; it is null when the intent has no such extra, which leaves the
     * first tab open.
     */
    private String goodsType = "";
    @BindView(R.id.goods_manage_viewpager)
    ViewPager goodsManageViewPager;
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> mFragmentsList;
    /**
     * Fragment of the currently open tab, read by onActivityResult; set in initBaseView and
     * updated by the tab listener on every selection.
     */
    private ShopGoodsManageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBaseView builds the three pages anew and the tab listener holds them, so the pages the
        // system saved are not restored in their place.
        super.onCreate(null);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "商品管理";
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_goods_manage);
    }

    @Override
    protected void initView() {
        // Must be read before initBaseView, because the opening tab is chosen from it.
        goodsType = getIntent().getStringExtra("GOODS_TYPE");
        initBaseView();
    }

    private void initBaseView() {
        final ShopGoodsManageFragment saleFragment = new ShopGoodsManageFragment(ShopGoodsManageActivity.this, 1);
        final ShopGoodsManageFragment beforeStackFragment = new ShopGoodsManageFragment(ShopGoodsManageActivity.this, 3);
        final ShopGoodsManageFragment offStackFragment = new ShopGoodsManageFragment(ShopGoodsManageActivity.this, 2);
        mFragmentsList = new ArrayList<Fragment>();
        mFragmentsList.add(saleFragment);
        mFragmentsList.add(beforeStackFragment);
        mFragmentsList.add(offStackFragment);
        // The list order matches the tab titles: tab 0 is the page built with 1, tab 1 the page
        // built with 3 and tab 2 the page built with 2. The constructor values therefore do not
        // follow tab order.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), mFragmentsList, new String[]{"销售中", "待上架", "已下架"});
        goodsManageViewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(goodsManageViewPager);
        // Tab 0 is selected first, so a null or unrecognised GOODS_TYPE, or GOODS_TYPE_SALE,
        // leaves the first page open with saleFragment recorded.
        tabTitle.getTabAt(0).select();
        fragment = saleFragment;
        if (goodsType != null) {
            if (goodsType.equals("GOODS_TYPE_SALE")) {
                tabTitle.getTabAt(0).select();
            } else if (goodsType.equals("GOODS_TYPE_BEFORE_STACK")) {
                tabTitle.getTabAt(1).select();
                fragment = beforeStackFragment;
            } else if (goodsType.equals("GOODS_TYPE_OFF_STACK")) {
                tabTitle.getTabAt(2).select();
                fragment = offStackFragment;
            }
        }
        // The listener is attached after the opening selection, so that selection does not call
        // refreshData; only later tab changes reload a page and move the fragment field.
        tabTitle.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        saleFragment.refreshData();
                        fragment = saleFragment;
                        break;
                    case 1:
                        beforeStackFragment.refreshData();
                        fragment = beforeStackFragment;
                        break;
                    case 2:
                        fragment = offStackFragment;
                        offStackFragment.refreshData();
                        break;

                    default:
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1020 triggers a reload, and only of the fragment last recorded by a
        // tab switch. Until the first switch that is the fragment of the tab chosen from GOODS_TYPE.
        if (requestCode == 1020) {
            fragment.refreshData();
        }
    }
}
