/*
 * Displays a membership card for the omid extra and lets the user claim it. initView builds one
 * MembersInfoReq and sends it to MembersInfo, filling the card views when the reply reports
 * success. The confirm button reuses that same request object for MembersReceive, so both calls
 * send the same omid. The server's message is shown as a toast after a claim, and the screen
 * closes only when the claim succeeds.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.net.MembersInfoReq;
import com.gs.koalalife.net.MembersInfoRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gs.koalalife.config.Constant;

public class ReceivememberActivity extends BaseActivity {
    @BindView(cn.quabevo.lmb.R.id.img)
    RoundedImageView img;
    @BindView(cn.quabevo.lmb.R.id.member_name)
    TextView memberName;
    @BindView(cn.quabevo.lmb.R.id.member_zhe)
    TextView memberZhe;
    @BindView(cn.quabevo.lmb.R.id.member_no)
    TextView memberNo;
    @BindView(cn.quabevo.lmb.R.id.lx)
    TextView lx;
    @BindView(cn.quabevo.lmb.R.id.kh)
    TextView kh;
    @BindView(cn.quabevo.lmb.R.id.xq)
    TextView xq;
    @BindView(cn.quabevo.lmb.R.id.yhxz)
    TextView yhxz;
    @BindView(cn.quabevo.lmb.R.id.qrlq)
    Button qrlq;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    /**
     * Here R is the editor module's R class. The other ids are written as cn.quabevo.lmb.R.
     */
    @BindView(R.id.back)
    ImageView back;
    /**
     * The request is created in initView and reused by the qrlq click, so initView must run before
     * the confirm button is used.
     */
    private MembersInfoReq membersInfoReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_receivemember);
    }

    @Override
    protected void initView() {
        membersInfoReq=new MembersInfoReq();
        // omid is null if the extra is missing, and it is sent as it is.
        membersInfoReq.omid=getIntent().getStringExtra("omid");
        KLApi2.getInstance().getSerrvice().MembersInfo(getTag(),getToken(),GsonUtil.parseMap(membersInfoReq)).enqueue(new HandleCallBack<MembersInfoRes>() {
            @Override
            public void handleResponse(MembersInfoRes resObject) {
                // On any other code nothing is filled in, and the views keep their layout
                // defaults.
                if (resObject.result.code==Constant.CODE_SUCCESS){
                    GlideUtils.loadImage(resObject.data.bg_image,img);
                    memberName.setText(resObject.data.merchantname);
                    memberZhe.setText(resObject.data.discount);
                    // memberNo shows the number with a "卡号:" prefix, while kh shows the bare
                    // number.
                    memberNo.setText("卡号:"+resObject.data.no);
                    lx.setText(resObject.data.type);
                    kh.setText(resObject.data.no);
                    // The discount is placed in a sentence, so a discount of "8.5" reads
                    // "享受会员价8.5折".
                    xq.setText("享受会员价"+resObject.data.discount+"折");
                    yhxz.setText(resObject.data.remark);
                }
            }
        });
    }

    @Override
    protected CharSequence getHeadTilte() {
        // The screen supplies this fixed text as its header title.
        return "领取会员";
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.qrlq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.qrlq:
                // The claim sends the same omid that loaded the card.
                KLApi2.getInstance().getSerrvice().MembersReceive(getTag(),getToken(),GsonUtil.parseMap(membersInfoReq)).enqueue(new HandleCallBack<AuditSubmitRes>() {
                    @Override
                    public void handleResponse(AuditSubmitRes resObject) {
                        // The toast appears for both success and failure, using the server's
                        // message.
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code==Constant.CODE_SUCCESS){
                            // Only a successful claim closes the screen, so after a failure the
                            // user can try again.
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
