/*
 * Request carrying one string field, p, for the gift list call.
 */
package com.gs.koalalife.net;

/**
 * GiftListReq
 */
public class GiftListReq extends BaseRequest {

    public String p;

}
