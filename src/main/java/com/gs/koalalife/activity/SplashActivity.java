/*
 * Shows a splash animation on the root layout and then routes the user on. When the animation
 * ends, a stored SP_IS_FIRST_INIT flag decides the next step. If the flag is set, next() runs at
 * once. Otherwise an agreement dialog appears, and accepting it stores the flag, initializes the
 * third-party libraries and then calls next(). next() sends a user whose application user bean is
 * non-null to one of three main screens, chosen by a stored "KoalaLife" value, and sends anyone
 * else to the guide or login screen. In every branch it then finishes the splash.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.app.ThirdLibUtils;
import cn.quabevo.lmb.third.getui.PushUtils;

import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.activity3.MainActivity3;
import com.gs.koalalife.dialog.AgreementDialog;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.Utils;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.ll_splash)
    ConstraintLayout mainLy;

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must happen before init(), because init() animates mainLy, which stays null
        // until ButterKnife fills it.
        mUnBinder = ButterKnife.bind(this);
        getKey();
        init();
    }

    @Override
    protected void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
        // The dialog is kept in a field so that it can be handed to Utils.dismiss here; it is
        // still null if it was never shown.
        Utils.dismiss(agreementDialog);
    }

    /**
     * Reads the GETUI_APPID string from the application's manifest meta-data and only logs it. A
     * NameNotFoundException is printed and the method returns.
     */
    void getKey() {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String Key = applicationInfo.metaData.getString("GETUI_APPID");
            LogUtils.i("GETUI_APPID=" + Key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
    private void init() {
        PushUtils.bindAlias();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_anim);
        mainLy.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Within this code the flag is only set to true by the agreement listener, so true
                // means the agreement was accepted on an earlier launch.
                if (SPUtils.getBoolean("SP_IS_FIRST_INIT")) {
                    next();
                } else {
                    showAgreementDialog();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    void next() {
        if (KLApplication.getInstance().getUserBean() != null) {
            // A missing "KoalaLife" value reads as "KoalaLife1", which opens MainActivity. A value
            // that matches none of the three opens nothing, but the splash still finishes below.
            if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife1")) {
                startActivity(new Intent(this, MainActivity.class));
            }else if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife2")){
                startActivity(new Intent(this, MainActivity2.class));
            } else if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife3")){
                startActivity(new Intent(this, MainActivity3.class));
            }
        } else {
            if (isFirst()) {
                startActivity(new Intent(this, GuideActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
        // Finishing removes the splash from the back stack, so pressing back on the destination
        // screen does not return here.
        finish();
    }

    AgreementDialog agreementDialog;
    /**
     * The same dialog instance is reused across calls, and its listener is replaced each time.
     */
    void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog();
        }
        agreementDialog.setAgreementListener(() -> {
            // The flag is saved before the libraries are initialized and before routing, so later
            // launches go straight to next() without showing the dialog again.
            SPUtils.putBoolean("SP_IS_FIRST_INIT", true);
            ThirdLibUtils.getInstance().initLib();
            next();
        });
        agreementDialog.show(getSupportFragmentManager(), "AgreementDialog");
    }

    private boolean isFirst() {
        // "isGuide" reads as true when nothing is stored, so a user without a user bean gets
        // GuideActivity until something stores false.
        if (SPUtils.getBoolean("isGuide", true)) {
            return true;
        }
        return false;
    }
}
