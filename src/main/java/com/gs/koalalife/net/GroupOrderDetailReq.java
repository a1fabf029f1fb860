/*
 * Request for one order's details, identified by orderid.
 */
package com.gs.koalalife.net;

public class GroupOrderDetailReq extends BaseRequest{
    public String orderid;
}
