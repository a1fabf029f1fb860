/*
 * Request for a merchant's coupons, keyed by omid together with p.
 */
package com.gs.koalalife.net;

public class MerCouponsReq extends BaseRequest {
    public String omid;
    public String p;
}
