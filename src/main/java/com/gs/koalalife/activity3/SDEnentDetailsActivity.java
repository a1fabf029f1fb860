/*
 * Shows one activity record looked up by the serial number passed in the intent extra "sn".
 * initView builds an ActivityInfoReq, converts it to a map and sends it through KLApi along with
 * the request tag and the token. The response callback fills seven text views, but only when the
 * code is CODE_SUCCESS and data is present. A click on back finishes the screen.
 */
package com.gs.koalalife.activity3;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.ActivityInfoReq;
import com.gs.koalalife.net.ActivityInfoRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.config.Constant;

public class SDEnentDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    /**
     * These ids come from a different R class than the id for back, and all of them must exist in
     * the layout set in setRootView.
     */
    @BindView(cn.quabevo.lmb.R.id.type)
    TextView type;
    @BindView(cn.quabevo.lmb.R.id.gz)
    TextView gz;
    @BindView(cn.quabevo.lmb.R.id.zt)
    TextView zt;
    @BindView(cn.quabevo.lmb.R.id.wcjd)
    TextView wcjd;
    @BindView(cn.quabevo.lmb.R.id.starttime)
    TextView starttime;
    @BindView(cn.quabevo.lmb.R.id.endttime)
    TextView endttime;
    @BindView(cn.quabevo.lmb.R.id.hdendtime)
    TextView hdendtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdenent_details);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "活动详情";
    }

    @Override
    protected void initView() {
        // SDMerchantDetailsctivity starts this screen and puts the terminal's sn under this key.
        String sn = getIntent().getStringExtra("sn");
        ActivityInfoReq activityInfoReq = new ActivityInfoReq();
        activityInfoReq.sn = sn;
        KLApi.getInstance().getSerrvice()
                .ActivityInfo(getTag(), getToken(), GsonUtil.parseMap(activityInfoReq))
                .enqueue(new HandleCallBack<ActivityInfoRes>() {
                    @Override
                    public void handleResponse(ActivityInfoRes resObject) {
                        // On a failing code or null data nothing is written, so the views keep
                        // whatever the layout shows.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                type.setText(resObject.data.title);
                                gz.setText(resObject.data.remark);
                                zt.setText(resObject.data.status);
                                wcjd.setText(resObject.data.schedule);
                                starttime.setText(resObject.data.starttime);
                                endttime.setText(resObject.data.endtime);
                                // Repeats the endtime already shown in endttime, with a label
                                // placed in front of it.
                                hdendtime.setText("活动截止日期：" + resObject.data.endtime);

                            }
                        }
                    }
                });

    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
