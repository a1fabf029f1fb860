package com.gs.koalalife.net;

/**
 * type is sent as the string "1" or "2".
 */
public class KaolacodeReq extends BaseRequest {
    public String mobile;
    public String type;//type字段 1 验证码登录 2密码登录
}
