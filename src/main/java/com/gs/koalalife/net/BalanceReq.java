package com.gs.koalalife.net;

/**
 * 余额明细请求体
 */

public class BalanceReq extends BaseRequest {


    /**
     * type : 6
     * p : 1page
     */

    public String type;
    /**
     * type is text, like "6" in the sample, not an int.
     */
    public String omid;
    public String p;
}
