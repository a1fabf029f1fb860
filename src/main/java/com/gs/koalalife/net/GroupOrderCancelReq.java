/*
 * Request naming the order to cancel by its orderid string.
 */
package com.gs.koalalife.net;

public class GroupOrderCancelReq extends BaseRequest {
    public String orderid;
}
