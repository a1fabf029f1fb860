/*
 * Hosts two pages, shareholder cards and ordinary member cards, in a ViewPager with a matching tab
 * strip. initView builds the fragments, tabs and pager adapter and then links the tab strip to the
 * pager. The back view closes the screen.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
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
import com.gs.koalalife.fragment.MembercardFragment;
import com.gs.koalalife.fragment.ShareholdercardFragment;

import java.util.ArrayList;

public class CardmanagementActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(cn.quabevo.lmb.R.id.viewpager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_cardmanagement);
    }

    @Override
    protected void initView() {

        // The order here must match the titles array given to the adapter. Index 0 is the
        // shareholder card page and index 1 is the member card page.
        fragments.add(new ShareholdercardFragment());
        fragments.add(new MembercardFragment());

        tabTitle.addTab(tabTitle.newTab().setText("股东卡"));
        tabTitle.addTab(tabTitle.newTab().setText("普通会员卡"));
        // The adapter gets the same titles in the same order as the tabs added above, so the
        // labels still agree once the tab strip takes its tabs from the pager.
        CommPagerAdapter commPagerAdapter = new CommPagerAdapter(getSupportFragmentManager(),fragments,new String[]{"股东卡","普通会员卡"});
        viewPager.setAdapter(commPagerAdapter);

        tabTitle.setupWithViewPager(viewPager);

    }

    @Override
    protected CharSequence getHeadTilte() {
        return "卡片管理";
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
