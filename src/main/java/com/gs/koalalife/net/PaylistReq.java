/*
 * Request for a pay list, keyed only by the omid string.
 */
package com.gs.koalalife.net;

public class PaylistReq extends BaseRequest {
    public String omid;
}
