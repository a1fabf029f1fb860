package com.gs.koalalife.net;

/**
 * 上传图片
 */

public class UploadImageReq extends BaseRequest {

}
