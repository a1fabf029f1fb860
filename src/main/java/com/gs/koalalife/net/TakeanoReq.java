/*
 * Request that submits a queue entry with num and the package order number omid.
 */
package com.gs.koalalife.net;

/**
 * 提交排号
 */

public class TakeanoReq extends BaseRequest {
    public String num;
    /**套餐订单号*/
    public String omid;
}
