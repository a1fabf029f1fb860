/*
 * Shows a PersonalHomeFragment in the activity's container and passes it the uid from the
 * launching intent, together with a fixed isFavor value of 3.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.fragment.PersonalHomeFragment;

public class PersionalCenterActivity extends BaseActivity {

    /**
     * Keeps the fragment that initView creates and places in the container.
     */
    Fragment fragment;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_persional_center);
    }

    @Override
    protected void initView() {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        fragment = new PersonalHomeFragment();

        // A missing extra yields a null uid, which goes into the bundle unchanged.
        String uid = getIntent().getStringExtra("uid");
        Bundle bundle=new Bundle();
        bundle.putString("uid",uid);
        bundle.putInt("isFavor",3);
        fragment.setArguments(bundle);
        // replace swaps out whatever already sits in fl_container.
        transaction.replace(R.id.fl_container, fragment);
        // commit schedules the transaction instead of running it at once.
        transaction.commit();


    }

}
