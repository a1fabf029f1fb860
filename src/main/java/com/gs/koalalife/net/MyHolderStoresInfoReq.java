/*
 * Request for one store's details, identified by the omid string.
 */
package com.gs.koalalife.net;

public class MyHolderStoresInfoReq extends BaseRequest {
    public String omid;
}
