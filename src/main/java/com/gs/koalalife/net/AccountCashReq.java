/*
 * Withdrawal request fields, sent with the uid that BaseRequest fills in on construction; amount
 * travels as a string.
 */
package com.gs.koalalife.net;

/**
 * 申请提现请求体
 */

public class AccountCashReq extends BaseRequest {

    public String mobile;
    public String omid;
    public String auth_code;


    public String amount;
    public String arrive_type;
    public String name;
}
