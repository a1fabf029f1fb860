package com.gs.koalalife.net;

public class GroupOrderUserReq extends BaseRequest {
    public String p;
    /**
     * An empty string selects all orders, per the existing comment.
     */
    public String status;//全部 --'',0待付款 1已付款，2已使用，3已退款
}
