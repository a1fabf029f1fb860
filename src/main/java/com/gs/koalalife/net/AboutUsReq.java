package com.gs.koalalife.net;

/**
 * 商家【个人中心】请求体
 */

public class AboutUsReq extends BaseRequest {

}
