/*
 * Shows two fragment pages under a tab strip: initView builds the fragments, adds matching tabs
 * and gives both to a CommPagerAdapter set on the ViewPager, then links the tab strip to that
 * pager. The back arrow only finishes the activity.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment2.ShareholderstoreFragment;
import com.gs.koalalife.fragment2.StorememberFragment;

import java.util.ArrayList;

/**
 * 共享门店
 */
public class SharedstoreActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(cn.quabevo.lmb.R.id.viewpager)
    ViewPager viewPager;
    /**
     * Pages in display order, which must match the titles array given to the adapter; initView
     * adds to this list on each call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView()
    {
        setContentView(cn.quabevo.lmb.R.layout.activity_sharedstore);
    }

    @Override
    protected void initView()
    {
        fragments.add(new ShareholderstoreFragment());// 股东门店
        fragments.add(new StorememberFragment());// 门店会员
        tabTitle.addTab(tabTitle.newTab().setText("股东门店"));
        tabTitle.addTab(tabTitle.newTab().setText("门店会员"));
        // The adapter receives the fragment list and the titles array in the same order, so page 0
        // is "股东门店" and page 1 is "门店会员".
        CommPagerAdapter adapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"股东门店", "门店会员"});
        viewPager.setAdapter(adapter);
        tabTitle.setupWithViewPager(viewPager);
    }

    @Override
    protected CharSequence getHeadTilte()
    {
        return "共享门店";
    }

    @OnClick(R.id.back)
    public void onClick()
    {
        finish();
    }
}
