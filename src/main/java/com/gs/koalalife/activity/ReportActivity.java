/*
 * Reads the typed text, refuses it when it is blank after trimming, and otherwise posts it with
 * the screen's tag and token through the opinion-back service. The server's message is always
 * shown, and the screen stays open unless the reply code is success.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.OpinionBackReq;
import com.gs.koalalife.net.OpinionBackRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

/**
 * 举报, opened from a chat: the user describes what to report, and it goes to the platform through
 * KaoLaMine/opinionBack as its content, marked "举报:". A reply with code 10000 closes the screen.
 */
public class ReportActivity extends BaseActivity {

    /**
     * Assigned in initView; submit() reads it, so submit must not run before initView.
     */
    EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "举报";
    }

    @Override
    protected void initView() {
        edtContent = findViewById(R.id.edt_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // Because the text is trimmed, input made only of spaces counts as empty; for example "
        // " shows the prompt and sends nothing.
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入举报内容");
            return;
        }
        OpinionBackReq req = new OpinionBackReq();
        req.content = "举报:" + content;
        // getTag() and getToken() come from BaseActivity. The request object is flattened into a
        // form map by GsonUtil.parseMap before being enqueued.
        KLApi.getInstance().getSerrvice().opinionback(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<OpinionBackRes>() {
                    @Override
                    public void handleResponse(OpinionBackRes resObject) {
                        // Shown for any reply code, so on failure the user sees the server's text
                        // and can edit and resubmit.
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            finish();
                        }
                    }
                });
    }
}
