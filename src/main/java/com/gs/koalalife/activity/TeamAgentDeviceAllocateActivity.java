/*
 * Hosts two tabs for choosing devices to allocate: a list-selection fragment and a batch-selection
 * fragment, both created with the "type" Intent extra and the code "1". The right-hand header text
 * opens TeamAgentDeviceDetailsActivity and forwards the same "type" plus "hbhs" set to "1".
 * Fragments, tabs and adapter labels are matched by index, so reordering one requires reordering
 * the others.
 */
package com.gs.koalalife.activity;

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
import com.gs.koalalife.activity3.TeamAgentDeviceDetailsActivity;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment3.SDBatchSelectionFragment;
import com.gs.koalalife.fragment3.SDListSelectionFragment;

import java.util.ArrayList;

public class TeamAgentDeviceAllocateActivity extends BaseActivity {

    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.righttext)
    TextView righttext;
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_agent_device_allocate);
    }

    @Override
    protected void initView() {
        // The text set here is also the click target that calls hbxq.
        righttext.setText("划拨详情");
        // "type" is read from the Intent each time rather than stored, so both fragments and the
        // details screen receive the same value, which is null if the extra is absent.
        fragments.add(new SDListSelectionFragment(getIntent().getStringExtra("type"),"1"));
        fragments.add(new SDBatchSelectionFragment(getIntent().getStringExtra("type"),"1"));
        tabTitle.addTab(tabTitle.newTab().setText("列表选择"));
        tabTitle.addTab(tabTitle.newTab().setText("批量选择"));
        CommPagerAdapter adapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"列表选择", "批量选择"});
        viewPager.setAdapter(adapter);
        tabTitle.setupWithViewPager(viewPager);
    }

    /**
     * Adds no handling of its own beyond the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "划拨设备";
    }

    @OnClick({com.aliyun.svideo.editor.R.id.back})
    public void back() {
        finish();
    }


    @OnClick({R.id.righttext})
    public void hbxq() {
        Intent intent = new Intent(this, TeamAgentDeviceDetailsActivity.class);
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("hbhs", "1");
        startActivity(intent);
    }
}
