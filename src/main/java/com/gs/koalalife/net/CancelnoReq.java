package com.gs.koalalife.net;

/**
 * 使用说明/注销要求请求体
 */

public class CancelnoReq extends BaseRequest {
    /**
     * id is text, "1" or "2", not an int.
     */
    public String id; //	1	总代理申请注销 2商家终止账户
    public String omid;//	是	总代理是空  商家是商家id

}
