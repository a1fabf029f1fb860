/*
 * Collects feedback and sends it. initView wires the picture and submit buttons and creates a
 * PhotoUploadManager whose listener keeps opinionPic in step with the picture shown. pickPicture
 * hands off to the manager, and onActivityResult passes results on to it so a taken or picked
 * picture reaches the upload callback. submit checks the text, builds the request from the three
 * fields and the current picture URL, and sends it.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.mananger.PhotoUploadManager;
import com.gs.koalalife.net.OpinionBackReq;
import com.gs.koalalife.net.OpinionBackRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

/**
 * 意见反馈: name, mobile, the feedback text and an optional picture, sent to KaoLaMine/opinionBack.
 * The picture is uploaded as soon as it is taken or picked, and its URL goes out as opinion_pic.
 * The text is required; a reply with code 10000 closes the screen.
 */
public class ClientFeedbackActivity extends BaseActivity {

    EditText edtName;
    EditText edtMobile;
    EditText edtContent;
    ImageView ivPic;

    /**
     * Created in initView; it receives every activity result passed on from onActivityResult.
     */
    private PhotoUploadManager photoManager;
    /**
     * URL of the uploaded picture; null while there is none.
     */
    private String opinionPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_client_feedback);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "意见反馈";
    }

    @Override
    protected void initView() {
        edtName = findViewById(R.id.edt_name);
        edtMobile = findViewById(R.id.edt_mobile);
        edtContent = findViewById(R.id.edt_content);
        ivPic = findViewById(R.id.iv_pic);
        // The picture view itself is the button that starts picking.
        findViewById(R.id.iv_pic).setOnClickListener(v -> pickPicture());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        // onUploaded and onDelete set opinionPic and the shown image together, so submit sends the
        // picture that is on screen.
        photoManager = new PhotoUploadManager(this, new PhotoUploadManager.OnUploadListener() {
            @Override
            public void onUploaded(String url) {
                opinionPic = url;
                GlideUtils.loadImage(opinionPic, ivPic);
            }

            @Override
            public void onDelete() {
                opinionPic = null;
                ivPic.setImageDrawable(null);
            }
        });
    }

    public void pickPicture() {
        photoManager.openPhoto();
    }

    public void submit() {
        // Only the content is checked, and whitespace-only text is empty after trim; name and
        // mobile may be sent as empty strings.
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入反馈内容");
            return;
        }
        OpinionBackReq req = new OpinionBackReq();
        req.name = edtName.getText().toString().trim();
        req.mobile = edtMobile.getText().toString().trim();
        req.content = content;
        // Null when nothing has been uploaded or the picture was deleted.
        req.opinion_pic = opinionPic;
        KLApi.getInstance().getSerrvice().opinionback(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<OpinionBackRes>() {
                    @Override
                    public void handleResponse(OpinionBackRes resObject) {
                        // The server message is shown for success and failure alike.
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
        // Every result is passed on to the photo manager after the base handling; this is how a
        // taken or picked picture gets back into it.
        photoManager.onActivityResult(requestCode, resultCode, data);
    }
}
