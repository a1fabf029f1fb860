/*
 * Request for an access token, sending a random string, a timestamp and a sign.
 */
package com.gs.koalalife.net;

/**
 * 获取token
 */
public class TokenReq extends BaseRequest {
    public String randstr;
    public String stamptime;
    public String sign;
}
