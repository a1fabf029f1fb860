/*
 * Lets the user verify a group-buy code, entered by hand, passed in through the intent extra
 * "code", or filled in by a QR scan. The next button reads the text box and posts it with the
 * saved verify_name to the order-verify call. Every non-null reply shows its message as a toast,
 * and a success reply also has its message spoken aloud. The bound views must be in place before
 * initView, verifyQrcode or onActivityResult touch etInputCode.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.QrUtils;
import cn.quabevo.lmb.third.getui.SpeakUtils;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.OrderReq2;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.gs.koalalife.config.Constant;

/**
 * 核销团购
 */
public class GroupbuyScancodeActivity extends BaseActivity {

    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.iv_scan_add)
    ImageView ivScanAdd;
    @BindView(R.id.rl_input_device_no)
    RelativeLayout rlInputDeviceNo;
    @BindView(R.id.btn_device_next)
    Button btnDeviceNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_groupbuy_scancode);
    }

    @Override
    protected void initView() {
        // Prefills the code when the launching intent carries a "code" extra; with no extra the
        // box receives null and shows empty.
        etInputCode.setText(getIntent().getStringExtra("code"));
    }

    public void verifyQrcode() {
        OrderReq2 req = new OrderReq2();
        // The code sent is whatever the box holds when the button is pressed, including an empty
        // string, since nothing here checks it first.
        req.code = etInputCode.getText().toString();
        // The verifier name is read through SPUtils with an empty-string default, so a missing
        // value is sent as "".
        req.verify_name = SPUtils.getString("verify_name", "");
        KLApi.getInstance().getSerrvice().oredrverify(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<AuthRes>() {
                    @Override
                    public void handleResponse(AuthRes resObject) {
                        //验证失败返回对应信息，验证成功返回成功信息并打开语音播报
                        if (resObject != null) {
                            // The toast is shown for failures and successes alike; only the branch
                            // below depends on the result code.
                            ToastUtil.showToast(resObject.result.msg);
                            // Speaking needs both a success code and isBroadcast being false; the
                            // flag is raised just before broadcastMessage is called.
                            if (!isBroadcast && resObject.result.code == Constant.CODE_SUCCESS) {
                                isBroadcast = true;
                                broadcastMessage(resObject.result.msg);
                            }
                        }
                    }
                });
    }

    /**
     * Shared between the network callback and broadcastMessage to gate speech output.
     */
    private boolean isBroadcast = false;

    public void broadcastMessage(String msg) {
        if (msg != null) {
            SpeakUtils.INSTANCE.speak(msg);
            // The flag is cleared only after speak returns and only for a non-null message, so a
            // null message leaves isBroadcast true.
            isBroadcast = false;
        }
    }

    /**
     * The back id comes from com.aliyun.svideo.editor.R and the others from cn.quabevo.lmb.R. The case
     * labels below must use the same R classes as this list.
     */
    @OnClick({com.aliyun.svideo.editor.R.id.back, R.id.btn_device_next, R.id.iv_scan_add})
    public void onClick(View view) {
        // Each bound id has one case; a click from any other view falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case com.aliyun.svideo.editor.R.id.back:
                finish();
                break;
            case R.id.btn_device_next:
                verifyQrcode();
                break;
            case R.id.iv_scan_add:
                QrUtils.INSTANCE.scanQr(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with RESULT_OK and request code 99 is handled; cancelled scans and other
        // requests are ignored.
        if (resultCode == RESULT_OK && requestCode == 99) {
            if (data != null) {
                // The scan result arrives as an HmsScan parcelable under "SUN_SCAN_RESULT", and
                // its original value is the raw text of the code.
                HmsScan obj = data.getParcelableExtra("SUN_SCAN_RESULT");
                LogUtils.i("扫码结果：" + obj.getOriginalValue());
                String result = obj.getOriginalValue();
                // Placing the scanned text in the box lets the user still edit it before pressing
                // the next button.
                etInputCode.setText(result);
            }
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "核销";
    }
}
