/*
 * Hosts two fragments in a swipeable pager with a tab strip above it. `initView` creates the
 * fragments and tabs, gives them to `CommPagerAdapter` together with a parallel title array, and
 * links the tab strip to the pager. The back view closes the screen.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment2.SEGiftlistFragment;
import com.gs.koalalife.fragment2.SESharerecordsFragment;

import java.util.ArrayList;

public class SEShareActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(cn.quabevo.lmb.R.id.viewpager)
    ViewPager viewPager;
    /**
     * Order matters: the index of each fragment pairs with the same index in the title array
     * below.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_seshare);
    }

    @Override
    protected void initView() {
        fragments.add(new SEGiftlistFragment());
        fragments.add(new SESharerecordsFragment());
        tabTitle.addTab(tabTitle.newTab().setText("礼包列表"));
        tabTitle.addTab(tabTitle.newTab().setText("分享记录"));
        CommPagerAdapter commPagerAdapter = new CommPagerAdapter(getSupportFragmentManager(),
                fragments, new String[]{"礼包列表","分享记录"});
        viewPager.setAdapter(commPagerAdapter);
        // Linking after the adapter is set lets the tab strip follow pager swipes and select pages
        // when tapped.
        tabTitle.setupWithViewPager(viewPager);
    }

    /**
     * Only the back view is bound, so this handler takes no view and just closes the screen.
     */
    @OnClick({R.id.back})
    public void onClick() {
      finish();
    }
}
