/*
 * Sets up the main screen around a BottomBar that shows one of three fragments (home, profit and
 * "my" tabs) in the main_content frame, each tab given a label and two icons.
 */
package com.gs.koalalife.activity3;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.fragment3.SDHomeFragment;
import com.gs.koalalife.fragment3.SDMyFragment;
import com.gs.koalalife.fragment3.SDProfitFragment;
import com.gs.koalalife.widget.BottomBar;

public class MainActivity3 extends BaseActivity {

    @BindView(R.id.main_content)
    FrameLayout mainContent;
    @BindView(R.id.main_rg)
    BottomBar mainRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_main3);
    }

    @Override
    protected void initView() {
        // The chain names the container, then two title colours, then the tabs in the order
        // listed, and ends in build().
        mainRg.setContainer(R.id.main_content)
                .setTitleBeforeAndAfterColor("#999999", "#858aff")
                .addItem(SDHomeFragment.class, "首页", R.mipmap.sd_home, R.mipmap.sd_homeselect)
                .addItem(SDProfitFragment.class, "收益", R.mipmap.sd_sy, R.mipmap.sd_syselect)
                .addItem(SDMyFragment.class, "我的", R.mipmap.sd_wd, R.mipmap.sd_wdselect)
                .build();
    }


}
