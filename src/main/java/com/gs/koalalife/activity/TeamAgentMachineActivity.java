/*
 * Screen for taking devices of one type back from sub-agents. initView reads the type extra once
 * and shares it with both pager fragments, each also given "2", and with the two screens opened
 * from here. The tab strip is tied to the pager so the selected tab and the shown page follow each
 * other.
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
import com.gs.koalalife.activity3.TeamAgentDeviceDetailsActivity;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment3.SDBatchSelectionFragment;
import com.gs.koalalife.fragment3.SDListSelectionFragment;

import java.util.ArrayList;

/**
 * The devices of one type (extra "type", from TeamadminAdapter). The page recovers devices from
 * sub-agents: list selection and batch selection with mold "2". The allocate row opens
 * TeamAgentDeviceAllocateActivity for the same type, and the right-hand text the recovery records
 * (hbhs "hs").
 */
public class TeamAgentMachineActivity extends BaseActivity {

    XTabLayout tabTitle;
    ViewPager viewPager;
    TextView righttext;

    /**
     * Null when the launching intent has no "type" extra; it is then passed on to the fragments
     * and both screens as null.
     */
    private String type;
    /**
     * Page order: index 0 is list selection, index 1 is batch selection.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_agent_machine);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "机具回收";
    }

    @Override
    protected void initView() {
        tabTitle = findViewById(R.id.tab_title);
        viewPager = findViewById(R.id.viewpager);
        righttext = findViewById(R.id.righttext);
        findViewById(R.id.tv_allocate).setOnClickListener(v -> allocate());
        findViewById(R.id.righttext).setOnClickListener(v -> records());
        type = getIntent().getStringExtra("type");
        righttext.setText("回收详情");
        // The fragments are created once in initView; the pager adapter hands out these same
        // instances by index.
        fragments.add(new SDListSelectionFragment(type, "2"));
        fragments.add(new SDBatchSelectionFragment(type, "2"));
        tabTitle.addTab(tabTitle.newTab().setText("列表选择"));
        tabTitle.addTab(tabTitle.newTab().setText("批量选择"));
        // The titles must stay in the same order as the fragments list.
        CommPagerAdapter adapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"列表选择", "批量选择"});
        viewPager.setAdapter(adapter);
        tabTitle.setupWithViewPager(viewPager);
    }

    /**
     * Run from the tv_allocate click; forwards only the type.
     */
    public void allocate() {
        Intent intent = new Intent(this, TeamAgentDeviceAllocateActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Run from the right-hand text; sends the type together with "hbhs" set to "hs", so the
     * details screen receives both extras.
     */
    public void records() {
        Intent intent = new Intent(this, TeamAgentDeviceDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("hbhs", "hs");
        startActivity(intent);
    }
}
