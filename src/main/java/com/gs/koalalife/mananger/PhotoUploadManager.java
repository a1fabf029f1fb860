/*
 * Hooks an OnPhotoListener into PhotoManager so that each ready file goes straight to upload.
 * upload posts the file as the multipart part "file", with the activity's tag and token, and
 * reports through OnUploadListener. A loading dialog opens before the request and closes in
 * handleResponse. A delete passes straight to the listener, and the copy-start and error steps do
 * nothing.
 */
package com.gs.koalalife.mananger;

import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.listener.OnPhotoListener;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.UploadImageReq;
import com.gs.koalalife.net.UploadImageRes;
import com.gs.koalalife.util.GsonUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A PhotoManager whose photo, once taken or picked, is uploaded at once (upload/img, KLApi
 * uploadImg) and handed on as its URL; a failed upload shows the server's error. The screen still
 * forwards its onActivityResult here.
 */
public class PhotoUploadManager extends PhotoManager {

    public interface OnUploadListener {
        void onUploaded(String url);

        void onDelete();
    }

    private final BaseActivity activity;

    public PhotoUploadManager(BaseActivity activity, OnUploadListener listener) {
        super(activity);
        this.activity = activity;
        setOnPhotoListener(new OnPhotoListener() {
            @Override
            public void startCopyFile() {
            }

            @Override
            public void onSuccessFile(String filePath) {
                upload(new File(filePath), listener);
            }

            @Override
            public void onDelete() {
                listener.onDelete();
            }

            @Override
            public void onError() {
            }
        });
    }

    private void upload(File file, OnUploadListener listener) {
        activity.startLoading("上传图片...");
        // The content type is generic binary, whatever the picture format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The form fields come from a fresh UploadImageReq turned into a map by GsonUtil, so every
        // upload sends the same request fields.
        KLApi.getInstance().getSerrvice().uploadImg(activity.getTag(), activity.getToken(), GsonUtil.parseMap(new UploadImageReq()), body)
                .enqueue(new HandleCallBack<UploadImageRes>() {
                    @Override
                    public void handleResponse(UploadImageRes resObject) {
                        activity.stopLoading();
                        // A success code with no data counts as an error and is shown to the user,
                        // so onUploaded is called only when data is present.
                        if (BaseResponse.isSuccess(resObject) && resObject.data != null) {
                            listener.onUploaded(resObject.data.url);
                        } else {
                            BaseResponse.showErrorMessage(resObject, activity);
                        }
                    }
                });
    }
}
