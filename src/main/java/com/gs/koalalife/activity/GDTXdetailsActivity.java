/*
 * Shows one withdrawal record passed in by the caller and lets the merchant attach a payment
 * voucher before confirming it. initView reads the record from the intent, fills the fields and
 * wires the voucher image and the confirm button. PhotoUploadManager does the picking and
 * uploading and reports back through its listener, which keeps the evidence field and the preview
 * in step. submit posts the order id with whatever evidence holds at that moment. onActivityResult
 * must pass results on to the manager, since results from the picker arrive at this activity.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.mananger.PhotoUploadManager;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.net.HolderCashListRes;
import com.gs.koalalife.net.HolderCashReq;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gs.koalalife.config.Constant;

/**
 * One shareholder withdrawal (extra "data", a HolderCashListRes.DataKL). The merchant uploads the
 * transfer voucher and confirms the payout: KaoLaMer/holderCash with the order id and the voucher
 * URL as evidence. A reply with code 10000 closes the screen.
 */
public class GDTXdetailsActivity extends BaseActivity {

    /**
     * Views are looked up by hand in initView, so they stay null until it runs.
     */
    RoundedImageView img;
    TextView name;
    TextView mobile;
    TextView je;
    TextView type;
    TextView time;
    TextView orderid;
    TextView msg;
    ImageView ivEvidence;

    /**
     * The record from the intent, set once in initView and read again by submit for the order id.
     */
    private HolderCashListRes.DataKL data;
    private PhotoUploadManager photoManager;
    /**
     * The voucher URL sent as evidence: the one already on the record, then each upload.
     */
    private String evidence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_gdtxdetails);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "提现详情";
    }

    @Override
    protected void initView() {
        img = findViewById(R.id.img);
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        je = findViewById(R.id.je);
        type = findViewById(R.id.type);
        time = findViewById(R.id.time);
        orderid = findViewById(R.id.orderid);
        msg = findViewById(R.id.msg);
        ivEvidence = findViewById(R.id.iv_evidence);
        // Tapping the voucher image opens the picker; the button sends the confirmation.
        findViewById(R.id.iv_evidence).setOnClickListener(v -> pickEvidence());
        findViewById(R.id.btn).setOnClickListener(v -> submit());
        // The extra must hold a DataKL; any other type fails the cast.
        data = (HolderCashListRes.DataKL) getIntent().getSerializableExtra("data");
        GlideUtils.loadImage(data.headimgurl, img);
        name.setText(data.name);
        mobile.setText(data.mobile);
        je.setText("¥" + data.amount);
        time.setText(data.addtime);
        orderid.setText(data.orderid);
        msg.setText(data.msg);
        // Statuses other than 1, 2 and 4 leave the layout's text in type.
        if ("1".equals(data.status)) {
            type.setText("提现申请中");
        } else if ("2".equals(data.status)) {
            type.setText("打款中");
        } else if ("4".equals(data.status)) {
            type.setText("打款失败");
        }
        // Starting from the stored voucher lets the merchant confirm without uploading again when
        // one is already on the record.
        evidence = data.evidence;
        if (!TextUtils.isEmpty(evidence)) {
            GlideUtils.loadImage(evidence, ivEvidence);
        }
        // An upload replaces both the evidence and the preview. A delete clears both, so submit
        // refuses until another upload.
        photoManager = new PhotoUploadManager(this, new PhotoUploadManager.OnUploadListener() {
            @Override
            public void onUploaded(String url) {
                evidence = url;
                GlideUtils.loadImage(evidence, ivEvidence);
            }

            @Override
            public void onDelete() {
                evidence = null;
                ivEvidence.setImageDrawable(null);
            }
        });
    }

    public void pickEvidence() {
        photoManager.openPhoto();
    }

    public void submit() {
        // Checked before any request: a null or empty evidence only shows a prompt.
        if (TextUtils.isEmpty(evidence)) {
            ToastUtil.showToast("请上传打款凭证");
            return;
        }
        HolderCashReq req = new HolderCashReq();
        req.orderid = data.orderid;
        req.evidence = evidence;
        KLApi.getInstance().getSerrvice().holderCash(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<AuditSubmitRes>() {
                    @Override
                    public void handleResponse(AuditSubmitRes resObject) {
                        // The server's message is shown whatever the code. Only success closes the
                        // screen, so after a failure the voucher stays in place for another try.
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, with the request and result codes unchanged.
        photoManager.onActivityResult(requestCode, resultCode, data);
    }
}
