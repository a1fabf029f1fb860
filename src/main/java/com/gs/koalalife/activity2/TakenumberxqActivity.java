/*
 * Shows the details of one taken queue number and lets the user cancel it or open the merchant's
 * store page. The detail request and the cancel request are both built from the "id" and "omid"
 * extras supplied by the launching screen. Each reply is acted on only when its result code is a
 * success.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CancelnoReq;
import com.gs.koalalife.net.CancelnoRes;
import com.gs.koalalife.net.NoinfoReq;
import com.gs.koalalife.net.NoinfoRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class TakenumberxqActivity extends BaseActivity {
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(R.id.back)
    ImageView back;
    /**
     * These text fields are filled from the noinfo response in initView; they keep their layout
     * text if the request fails or returns no data.
     */
    @BindView(cn.quabevo.lmb.R.id.shuom)
    TextView shuom;
    @BindView(cn.quabevo.lmb.R.id.name)
    TextView name;
    @BindView(cn.quabevo.lmb.R.id.time_qh)
    TextView timeQh;
    @BindView(cn.quabevo.lmb.R.id.num)
    TextView num;
    @BindView(cn.quabevo.lmb.R.id.time_hx)
    TextView timeHx;
    @BindView(cn.quabevo.lmb.R.id.dx)
    TextView dx;
    @BindView(cn.quabevo.lmb.R.id.time_yg)
    TextView timeYg;
    @BindView(cn.quabevo.lmb.R.id.time_ydd)
    TextView timeYdd;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    @BindView(cn.quabevo.lmb.R.id.line_name)
    LinearLayout lineName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fixed header text handed to the base class.
     */
    @Override
    protected CharSequence getHeadTilte() {
        return "单号详情";
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_takenumberxq);
    }

    /**
     * Loads the details from the "id" and "omid" extras. Unlike the cancel path, this
     * handleResponse toasts nothing itself, so a reply that is not a success leaves the fields as
     * laid out.
     */
    @Override
    protected void initView() {
        NoinfoReq noinfoReq = new NoinfoReq();
        noinfoReq.id = getIntent().getStringExtra("id");
        noinfoReq.omid = getIntent().getStringExtra("omid");
        KLApi2.getInstance().getSerrvice().noinfo(getTag(), getToken(), GsonUtil.parseMap(noinfoReq)).enqueue(new HandleCallBack<NoinfoRes>() {
            @Override
            public void handleResponse(NoinfoRes resObject) {
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        shuom.setText(resObject.data.remark);
                        name.setText(resObject.data.merchantname);
                        // Times and the line number are shown exactly as the server sends them,
                        // with no formatting here.
                        timeQh.setText(resObject.data.addtime);
                        num.setText(resObject.data.line_number);
                        timeHx.setText(resObject.data.sytime);
                        timeHx.setText(resObject.data.sytime);
                        dx.setText(resObject.data.title);
                        timeYg.setText(resObject.data.forecasttime);
                        timeYdd.setText(resObject.data.awaittime);
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn, cn.quabevo.lmb.R.id.line_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Uses the same id and omid as the detail request. Only a success code closes the
            // screen; otherwise the user stays here and sees the server's message as a toast.
            case cn.quabevo.lmb.R.id.btn:
                // Cancel the queue number
                CancelnoReq cancelnoReq = new CancelnoReq();
                cancelnoReq.id = getIntent().getStringExtra("id");
                cancelnoReq.omid = getIntent().getStringExtra("omid");
                KLApi2.getInstance().getSerrvice().cancelno(getTag(), getToken(), GsonUtil.parseMap(cancelnoReq)).enqueue(new HandleCallBack<CancelnoRes>() {
                    @Override
                    public void handleResponse(CancelnoRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            finish();
                        }
                    }
                });
                break;
            // Tapping the merchant name row opens the store information screen for the same omid.
            case cn.quabevo.lmb.R.id.line_name:
                Intent intent=new Intent(mContext,StoreinformationActivity.class);
                intent.putExtra("omid",getIntent().getStringExtra("omid"));
                startActivity(intent);
                break;

        }
    }

}
