/*
 * Request for the queue-number records of the merchant given by omid.
 */
package com.gs.koalalife.net;

/**
 * 排号领取记录列表
 */

public class TakeanoListReq extends BaseRequest {
    public String omid;
}
