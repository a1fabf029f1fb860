/*
 * Shows four poster categories as swipeable pages under a matching tab strip and records which
 * page is showing in a static field. initView builds one NewMerchatFragment per category, numbered
 * 1 to 4, and adds them in tab order. It hands them, with the same four titles, to a
 * CommPagerAdapter, and setupWithViewPager links the tabs and the pager so tapping and swiping
 * stay in step. The page listener writes the selected index into curPage, which any class can read
 * because it is public and static.
 */
package com.gs.koalalife.activity3;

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
import com.gs.koalalife.fragment3.NewMerchatFragment;
import com.gs.koalalife.model.MeritsInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class NewMerchantActivity extends BaseActivity {


    /**
     * Being static, this is shared by every instance and outlives the activity; it holds 1 until
     * onPageSelected first fires, and from then on the zero-based index of the page shown.
     */
    public static int curPage = 1;
    @BindView(R.id.qrcode_share_title)
    XTabLayout tabTitle;

    @BindView(R.id.qrcode_share_viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_active_rule)
    TextView tv_active_rule;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private HashMap<String, String> params = new HashMap<>();
    public MeritsInfo.MeritInfoBean meritInfoBean;
    private NewMerchatFragment fragment1;
    private NewMerchatFragment fragment2;
    private NewMerchatFragment fragment3;
    private NewMerchatFragment fragment4;
    private CommPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_merchant);
    }

    @Override
    protected void initView() {
        // The number passed to each fragment, 1 to 4, follows the order in which the tabs are
        // added below, and list order decides which page each fragment becomes.
        fragment1 = new NewMerchatFragment(1);
        fragment2 = new NewMerchatFragment(2);
        fragment3 = new NewMerchatFragment(3);
        fragment4 = new NewMerchatFragment(4);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        tabTitle.addTab(tabTitle.newTab().setText("热门分享"));
        tabTitle.addTab(tabTitle.newTab().setText("文化海报"));
        tabTitle.addTab(tabTitle.newTab().setText("节日节气"));
        tabTitle.addTab(tabTitle.newTab().setText("励志海报"));
        // The titles array repeats the four tab labels in the same order as the fragments list.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"热门分享", "文化海报", "节日节气", "励志海报"});
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        // Selecting the first tab here does not reach onPageSelected, because the listener is only
        // added afterwards, so curPage is not changed by this call.
        tabTitle.getTabAt(0).select();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second page stores 1.
                curPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @OnClick( R.id.back)
    public void back() {
        finish();
    }


}
