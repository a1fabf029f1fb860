/*
 * Paged coupon query for a merchant omid, filtered by status.
 */
package com.gs.koalalife.net;

public class HolderCouponsReq extends BaseRequest {

    /**
     * omid : 123456
     * p : 1
     * status : 0
     */

    public String omid;
    public String p;
    public String status;

}
