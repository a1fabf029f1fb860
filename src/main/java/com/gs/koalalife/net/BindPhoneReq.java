/*
 * Request carrying a mobile number and its auth_code, both strings, plus the inherited uid.
 */
package com.gs.koalalife.net;

/**
 * 解绑请求体
 */

public class BindPhoneReq extends BaseRequest {

    public String mobile;
    public String auth_code;
}
