/*
 * Request sending status, orderid, starttime and endtime strings plus an int p.
 */
package com.gs.koalalife.net;

public class OrderReq extends BaseRequest {
    public String status;
    public String orderid;
    public String starttime;
    public String endtime;
    public int p;
}
