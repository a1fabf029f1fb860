/*
 * Request asking for a balance, keyed by the merchant id omid.
 */
package com.gs.koalalife.net;

public class HolderBalanceReq extends BaseRequest {
    public String omid;
}
