/*
 * Hosts one of three fragments in a single container, chosen by the "type" string extra of the
 * launching intent. "td" adds CommerceFragment, "yxj" adds ShakeFragment and "sy" adds
 * ShareholderFragment; any other value leaves the container empty. The layout comes from
 * cn.quabevo.lmb.R while the back button's id comes from the editor module's R. The back button
 * closes the activity.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.fragment2.CommerceFragment;
import com.gs.koalalife.fragment2.ShakeFragment;
import com.gs.koalalife.fragment2.ShareholderFragment;

public class FrameActivity extends BaseActivity {

    /**
     * The container id comes from cn.quabevo.lmb.R and the back id from the editor module's R. Both
     * must resolve to views in activity_frame.
     */
    @BindView(cn.quabevo.lmb.R.id.fragment_container)
    FrameLayout fragmentContainer;

    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_frame);
    }

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        // Each branch uses add rather than replace, so if this runs again on the same container a
        // second fragment is stacked over the first.
        if (type.equals("td")){
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(cn.quabevo.lmb.R.id.fragment_container, new CommerceFragment())
                    .commit();
        } else if (type.equals("yxj")){
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(cn.quabevo.lmb.R.id.fragment_container, new ShakeFragment())
                    .commit();
        } else if (type.equals("sy")){
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(cn.quabevo.lmb.R.id.fragment_container, new ShareholderFragment())
                    .commit();
        }
    }

    /**
     * Uses the same editor-module id as the back field above.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
