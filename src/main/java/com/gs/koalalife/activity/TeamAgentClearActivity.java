/*
 * Shows a screen with two tabs, each backed by an SDSettlement0Fragment built with a different
 * code ("1" or "2") and the same "Duid" extra from the launching Intent. BaseActivity is relied on
 * to call setRootView before initView, because initView uses views bound from the layout set
 * there. The fragments list, the tabs and the adapter's label array are paired by index, so the
 * first label always goes with the "1" fragment.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.view.View;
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
import com.gs.koalalife.fragment3.SDSettlement0Fragment;

import java.util.ArrayList;

public class TeamAgentClearActivity extends BaseActivity {

    @BindView(cn.quabevo.lmb.R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.viewpager)
    ViewPager viewPager;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdtermination_rates);
    }

    @Override
    protected void initView() {
        // A missing "Duid" extra yields null, which is passed unchanged to both fragments.
        String duid = getIntent().getStringExtra("Duid");
        fragments.add(new SDSettlement0Fragment("1", duid));
        fragments.add(new SDSettlement0Fragment("2", duid));
        // The label array given to the adapter repeats these two labels in the same order as the
        // fragments list; if one order changes, the other must change too.
        tabTitle.addTab(tabTitle.newTab().setText("扫码费率"));
        tabTitle.addTab(tabTitle.newTab().setText("MOPS费率"));
        CommPagerAdapter adapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"扫码费率", "MOPS费率"});
        viewPager.setAdapter(adapter);
        tabTitle.setupWithViewPager(viewPager);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "代理成本";
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        }
    }
}
