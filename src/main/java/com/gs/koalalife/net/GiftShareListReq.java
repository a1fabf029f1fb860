/*
 * Request with starttime, endtime and p strings for the share list query.
 */
package com.gs.koalalife.net;

/**
 * GiftShareListReq
 */
public class GiftShareListReq extends BaseRequest {

    public String endtime;

    public String p;

    public String starttime;

}
