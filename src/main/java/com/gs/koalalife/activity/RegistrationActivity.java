/*
 * Offers a menu of registration entries. Tapping an entry opens XWRegistrationActivity, or
 * QTRegistrationActivity with a comproperty string chosen per entry. A right-side text link to
 * MerchantincomingpartsActivity is hidden when a stored preference equals KoalaLife1. The back
 * icon closes the screen.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.activity3.MerchantincomingpartsActivity;
import com.gs.koalalife.util.SPUtils;

public class RegistrationActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.relat_gtgsh)
    RelativeLayout relatGtgsh;
    @BindView(cn.quabevo.lmb.R.id.relat_xwsh)
    RelativeLayout relatXwsh;
    @BindView(cn.quabevo.lmb.R.id.relat_qy)
    RelativeLayout relatQy;
    @BindView(cn.quabevo.lmb.R.id.relat_qtzz)
    RelativeLayout relatQtzz;
    @BindView(cn.quabevo.lmb.R.id.relat_sydw)
    RelativeLayout relatSydw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_registration);
    }

    @Override
    protected void initView() {
        // The righttext link is hidden only when SPUtils returns KoalaLife1 for key KoalaLife, and
        // that same string is passed as the second argument. Its text is set either way, so the
        // link reads correctly whenever it is visible.
        String urlString = SPUtils.getString("KoalaLife", "KoalaLife1");
        if (urlString.equals("KoalaLife1")) {
            righttext.setVisibility(View.GONE);
        }
        righttext.setText("进件记录");


    }

    @Override
    protected CharSequence getHeadTilte() {
        // Returned as the header title for this screen.
        return "商户注册";
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.relat_gtgsh, cn.quabevo.lmb.R.id.relat_xwsh
            , cn.quabevo.lmb.R.id.relat_qy, cn.quabevo.lmb.R.id.relat_qtzz, cn.quabevo.lmb.R.id.relat_sydw, cn.quabevo.lmb.R.id.righttext})
    public void onClick(View view) {
        Intent intent;
        // Only ids listed in the @OnClick annotation reach this switch. Four entries share
        // QTRegistrationActivity and differ only in the comproperty extra ("3", "1", "5" or "2"),
        // while relat_xwsh opens XWRegistrationActivity with no extra.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.righttext:
                intent = new Intent(mContext, MerchantincomingpartsActivity.class);
                startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.relat_gtgsh://个体工商户
                intent = new Intent(mContext, QTRegistrationActivity.class);
                intent.putExtra("comproperty", "3");
                startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.relat_xwsh:
                intent = new Intent(mContext, XWRegistrationActivity.class);
                startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.relat_qy:
                intent = new Intent(mContext, QTRegistrationActivity.class);
                intent.putExtra("comproperty", "1");
                startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.relat_qtzz:
                intent = new Intent(mContext, QTRegistrationActivity.class);
                intent.putExtra("comproperty", "5");//        5、其他组织
                startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.relat_sydw:
                intent = new Intent(mContext, QTRegistrationActivity.class);
                intent.putExtra("comproperty", "2");//       2、事业单位
                startActivity(intent);
                break;
        }

    }
}
