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
import com.gs.koalalife.listener.OnPhotoListener;
import com.gs.koalalife.mananger.PhotoManager;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.OpinionBackReq;
import com.gs.koalalife.net.OpinionBackRes;
import com.gs.koalalife.net.UploadImageReq;
import com.gs.koalalife.net.UploadImageRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

    private PhotoManager photoManager = new PhotoManager(this);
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
        findViewById(R.id.iv_pic).setOnClickListener(v -> pickPicture());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        photoManager.setOnPhotoListener(new OnPhotoListener() {
            @Override
            public void startCopyFile() {
            }

            @Override
            public void onSuccessFile(String filePath) {
                upload(new File(filePath));
            }

            @Override
            public void onDelete() {
                opinionPic = null;
                ivPic.setImageDrawable(null);
            }

            @Override
            public void onError() {
            }
        });
    }

    public void pickPicture() {
        photoManager.openPhoto();
    }

    private void upload(File file) {
        startLoading("上传图片...");
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        KLApi.getInstance().getSerrvice().uploadImg(getTag(), getToken(), GsonUtil.parseMap(new UploadImageReq()), body)
                .enqueue(new HandleCallBack<UploadImageRes>() {
                    @Override
                    public void handleResponse(UploadImageRes resObject) {
                        stopLoading();
                        if (BaseResponse.isSuccess(resObject) && resObject.data != null) {
                            opinionPic = resObject.data.url;
                            GlideUtils.loadImage(opinionPic, ivPic);
                        } else {
                            BaseResponse.showErrorMessage(resObject, ClientFeedbackActivity.this);
                        }
                    }
                });
    }

    public void submit() {
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入反馈内容");
            return;
        }
        OpinionBackReq req = new OpinionBackReq();
        req.name = edtName.getText().toString().trim();
        req.mobile = edtMobile.getText().toString().trim();
        req.content = content;
        req.opinion_pic = opinionPic;
        KLApi.getInstance().getSerrvice().opinionback(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<OpinionBackRes>() {
                    @Override
                    public void handleResponse(OpinionBackRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == 10000) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoManager.onActivityResult(requestCode, resultCode, data);
    }
}
