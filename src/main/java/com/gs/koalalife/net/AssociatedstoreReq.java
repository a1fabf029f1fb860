/*
 * Request carrying omid and a latitude/longitude pair, all as strings.
 */
package com.gs.koalalife.net;

/**
 * 智能POS详情请求体
 */

public class AssociatedstoreReq extends BaseRequest {

    public String omid;
    public String latitude;
    public String longitude;
}
