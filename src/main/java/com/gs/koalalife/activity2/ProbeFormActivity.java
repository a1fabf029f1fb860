/*
 * Shows a five-field form, sends it to the probeForm endpoint of KLApi2, and closes on a success
 * code. A second button opens the phone dialer with a fixed number after a confirmation dialog.
 * Both buttons and back are handled by the single onClick.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.ProbeFormReq;
import com.gs.koalalife.net.ProbeFormRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.gs.koalalife.config.Constant;

public class ProbeFormActivity extends BaseActivity {

    /**
     * probeEd1 to probeEd5 feed the request's name, mobile, category, address and remarks fields,
     * in that order.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.probe_ed1)
    EditText probeEd1;
    @BindView(cn.quabevo.lmb.R.id.probe_ed2)
    EditText probeEd2;
    @BindView(cn.quabevo.lmb.R.id.probe_ed3)
    EditText probeEd3;
    @BindView(cn.quabevo.lmb.R.id.probe_ed4)
    EditText probeEd4;
    @BindView(cn.quabevo.lmb.R.id.probe_ed5)
    EditText probeEd5;
    @BindView(cn.quabevo.lmb.R.id.probe_tj)
    Button probeTj;
    @BindView(cn.quabevo.lmb.R.id.probe_bd)
    TextView probeBd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_probe_form);
    }

    /**
     * Nothing to prepare, since the form starts empty.
     */
    @Override
    protected void initView() {

    }

    @OnClick({cn.quabevo.lmb.R.id.probe_tj, cn.quabevo.lmb.R.id.probe_bd, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.probe_tj:
                // Only the fifth field, remarks, may be empty. The check uses isEmpty, so a field
                // of spaces counts as filled.
                if (probeEd1.getText().toString().isEmpty()
                        || probeEd2.getText().toString().isEmpty()
                        || probeEd3.getText().toString().isEmpty()
                        || probeEd4.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请填写完整信息！");
                    return;
                }
                ProbeFormReq probeFormReq = new ProbeFormReq();
                probeFormReq.name = probeEd1.getText().toString();
                probeFormReq.mobile = probeEd2.getText().toString();
                probeFormReq.category = probeEd3.getText().toString();
                probeFormReq.address = probeEd4.getText().toString();
                probeFormReq.remarks = probeEd5.getText().toString();
                // Loading is hidden in handleResponse. The activity finishes only when the result
                // code equals Constant.CODE_SUCCESS; otherwise the form stays open with the server
                // message shown.
                startLoading("");
                // The request is turned into a map by GsonUtil.parseMap and sent with the activity
                // tag and token.
                KLApi2.getInstance().getSerrvice()
                        .probeForm(getTag(), getToken(), GsonUtil.parseMap(probeFormReq))
                        .enqueue(new HandleCallBack<ProbeFormRes>() {
                            @Override
                            public void handleResponse(ProbeFormRes resObject) {
                                stopLoading();
                                ToastUtil.showToast(resObject.result.msg);
                                if (resObject.result.code == Constant.CODE_SUCCESS) {
                                    finish();
                                }
                            }
                        });
                break;
            case cn.quabevo.lmb.R.id.probe_bd:
                // Asks before dialing. The number appears separately in the dialog text and in the
                // tel: Uri, so both must be changed together.
                new CircleDialog.Builder(this)
                        .setTitle("你确定要拨打电话")
                        .setText("4000123456")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // places no call itself, so no call permission is needed.
                                Intent i=new Intent("android.intent.action.DIAL");
                                i.setData(Uri.parse("tel:" + "4000123456"));
                                startActivity(i);
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;


        }
    }

}
