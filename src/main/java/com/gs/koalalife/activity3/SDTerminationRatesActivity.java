/*
 * Shows two SDSettlementFragment pages in a ViewPager linked to an XTabLayout. The pages are built
 * with first arguments "1" and "2" and the same Duid extra, and the back view closes the screen.
 */
package com.gs.koalalife.activity3;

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
import com.gs.koalalife.fragment3.SDSettlementFragment;

import java.util.ArrayList;

public class SDTerminationRatesActivity extends BaseActivity {
    /**
     * back uses com.aliyun.svideo.editor.R; the other ids use cn.quabevo.lmb.R.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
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
        setContentView(cn.quabevo.lmb.R.layout.activity_sdtermination_rates);
    }

    @Override
    protected void initView() {
        // The Duid extra is passed unchanged, possibly null, to both pages.
        fragments.add(new SDSettlementFragment("1",getIntent().getStringExtra("Duid")));
        fragments.add(new SDSettlementFragment("2",getIntent().getStringExtra("Duid")));
        // The tab labels here and the adapter's title array are in the same order as the fragments
        // list.
        tabTitle.addTab(tabTitle.newTab().setText("扫码费率"));
        tabTitle.addTab(tabTitle.newTab().setText("MOPS费率"));
        CommPagerAdapter adapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"扫码费率", "MOPS费率"});
        viewPager.setAdapter(adapter);
        tabTitle.setupWithViewPager(viewPager);
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        int id = view.getId();
        // Only the back id is bound to this handler, so the check always matches when it is called
        // through the binding.
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "终端费率";
    }
}
