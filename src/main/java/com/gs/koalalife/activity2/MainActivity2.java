/*
 * Hosts the main screen. After inflating activity_main it binds views with ButterKnife and sets up
 * the BottomBar with three tabs. Each tab pairs a fragment class with a label, an unselected icon
 * and a selected icon, and its fragment is shown in the main_content frame. The Unbinder returned
 * by bind is kept and released in onDestroy before the superclass runs.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.quabevo.lmb.R;

import com.gs.koalalife.fragment2.LocallifeFragment;
import com.gs.koalalife.fragment2.PersonalFragment;
import com.gs.koalalife.fragment2.VideoFragment;
import com.gs.koalalife.widget.BottomBar;

public class MainActivity2 extends AppCompatActivity {
    @BindView(R.id.main_rg)
    BottomBar mainRg;
    @BindView(R.id.main_content)
    FrameLayout frameLayout;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; initView then relies on mainRg being set.
        mUnBinder = ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onDestroy() {

        // The null check covers a destroy that happens before binding completed.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }

        super.onDestroy();
    }

    protected void initView() {
        // The chain sets the container frame, the label colours, three tabs in display order and
        // the initially checked item, and ends with build once all of them are configured.
        mainRg.setContainer(R.id.main_content)
                .setTitleBeforeAndAfterColor("#999999", "#858aff")//设置默认颜色和选中颜色
                .addItem(VideoFragment.class, "生活视频", R.mipmap.voide_orginal, R.mipmap.voide_select)
                .addItem(LocallifeFragment.class, "涞米吧", R.mipmap.kaola, R.mipmap.kaola_slect)
                .addItem(PersonalFragment.class, "个人中心", R.mipmap.me_original, R.mipmap.me_select)
                .setFirstChecked(1)// 设置默认选中第几个item
                .build();
    }
}
