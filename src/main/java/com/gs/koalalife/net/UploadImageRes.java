/*
 * Reply to an image upload, giving the uploaded image's url.
 */
package com.gs.koalalife.net;

/**
 * 上传图片
 */

public class UploadImageRes extends BaseResponse {

    public UploadImageData data;

    public static class UploadImageData {
        public String url;
    }
}
