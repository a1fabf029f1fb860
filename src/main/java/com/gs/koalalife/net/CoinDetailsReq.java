package com.gs.koalalife.net;

/**
 * CoinDetailsReq
 */
public class CoinDetailsReq extends BaseRequest {

    /**
     * Both bounds are plain strings, and nothing here checks their format or that starttime is
     * before endtime.
     */
    public String starttime;

    public String endtime;

    public String p;

}
