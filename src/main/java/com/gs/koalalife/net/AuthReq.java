/*
 * Request for withdrawal authentication, sending mobile, name, bank_no and card_no as strings.
 */
package com.gs.koalalife.net;

/**
 * 提现认证请求体
 */

public class AuthReq extends BaseRequest {

    public String mobile;
    public String name;
    public String bank_no;
    public String card_no;
}
