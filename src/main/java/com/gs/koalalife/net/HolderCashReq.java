/*
 * Request attaching an evidence value to the withdrawal named by orderid.
 */
package com.gs.koalalife.net;

public class HolderCashReq extends BaseRequest {

    public String orderid;
    public String evidence;
}
