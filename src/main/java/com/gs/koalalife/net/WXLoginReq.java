/*
 * Holds appid and code and, unlike the other requests, does not extend BaseRequest.
 */
package com.gs.koalalife.net;

/**
 * 微信登录请求体
 */
public class WXLoginReq {
    public String appid;
    public String code;
}
