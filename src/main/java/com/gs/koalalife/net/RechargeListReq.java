/*
 * Request for the recharge list, narrowed by the merchant package id in omid.
 */
package com.gs.koalalife.net;

/**
 * 充值列表
 */

public class RechargeListReq extends BaseRequest {
    public String omid;
}
