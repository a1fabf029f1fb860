package com.gs.koalalife.net;

public class GroupMerchantReq extends BaseRequest {

    /**
     * omid : 团购商户id
     * longitude : 经度
     * latitude : 纬度
     * p : 页码
     */

    public String omid;
    /**
     * Coordinates and the page number are sent as strings, not numbers.
     */
    public String longitude;
    public String latitude;
    public String p;
}
