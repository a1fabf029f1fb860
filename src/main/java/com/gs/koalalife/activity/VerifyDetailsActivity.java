/*
 * Shows the details of one verification record, chosen by the "id" string extra of the starting
 * intent. initView sends that id to the verifydetail endpoint, and when the reply succeeds it
 * writes the buyer, group name, amount, order number, order time, code, verifier and use time into
 * the bound text views and loads the group image. The view fields are filled by the matching
 * ViewBinding class from the layout set in setRootView. The back view finishes the activity.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.bumptech.glide.Glide;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.VerifydetailReq;
import com.gs.koalalife.net.VerifydetailRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.config.Constant;

public class VerifyDetailsActivity extends BaseActivity {


    /**
     * back's id is from the imported com.aliyun.svideo.editor.R; every other field uses
     * cn.quabevo.lmb.R explicitly.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.ve_tp)
    ImageView veTp;
    @BindView(cn.quabevo.lmb.R.id.ve_xx)
    TextView veXx;
    @BindView(cn.quabevo.lmb.R.id.ve_je)
    TextView veJe;
    @BindView(cn.quabevo.lmb.R.id.ddbh)
    TextView ddbh;
    @BindView(cn.quabevo.lmb.R.id.xdsj)
    TextView xdsj;
    @BindView(cn.quabevo.lmb.R.id.hxm)
    TextView hxm;
    @BindView(cn.quabevo.lmb.R.id.hxr)
    TextView hxr;
    @BindView(cn.quabevo.lmb.R.id.hxsj)
    TextView hxsj;
    @BindView(cn.quabevo.lmb.R.id.gmr)
    TextView gmr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_verify_details);
    }

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        VerifydetailReq req = new VerifydetailReq();
        // getStringExtra gives null when the extra is absent, and the request is then sent with a
        // null id.
        req.id = getIntent().getStringExtra("id");
        // GsonUtil.parseMap turns the request object into the map sent as the body; enqueue
        // returns at once and the callback runs when the reply arrives.
        KLApi.getInstance().getSerrvice().verifydetail(getTag(),getToken(),GsonUtil.parseMap(req)).enqueue(new HandleCallBack<VerifydetailRes>() {
            @Override
            public void handleResponse(VerifydetailRes resObject) {
                // Views change only when the code equals Constant.CODE_SUCCESS and data is
                // present; any other reply leaves the screen as laid out.
                if(resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                 gmr.setText(resObject.data.userName);
                 veXx.setText(resObject.data.groupName);
                 veJe.setText(resObject.data.groupPayamount);
                 ddbh.setText(resObject.data.orderid);
                 xdsj.setText(resObject.data.addtime);
                 hxm.setText(resObject.data.code);
                 hxr.setText(resObject.data.name);
                 hxsj.setText(resObject.data.usetime);
                    // Glide loads the image asynchronously, tied to mContext, and sets it on veTp
                    // when ready.
                    Glide.with(mContext).load(resObject.data.groupImage).into(veTp);
                }
            }
        });
    }


    @Override
    protected CharSequence getHeadTilte() {
        // Returned to BaseActivity as the header title text.
        return "核销详情";
    }

    @OnClick(R.id.back)
    public void onClick() {finish();}
}
