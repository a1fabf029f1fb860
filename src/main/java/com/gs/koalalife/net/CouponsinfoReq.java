/*
 * Request with cou_id, p and status strings for one coupon's details.
 */
package com.gs.koalalife.net;

/**
 * CouponsinfoReq
 */
public class CouponsinfoReq extends BaseRequest {

    public String cou_id;

    public String p;

    public String status;

}
