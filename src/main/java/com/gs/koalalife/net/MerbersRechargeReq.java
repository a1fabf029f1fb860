/*
 * Request that sends three strings, id, omid and appid, and nothing more.
 */
package com.gs.koalalife.net;

public class MerbersRechargeReq extends BaseRequest {
    public String id;
    public String omid;
    public String appid;
}
