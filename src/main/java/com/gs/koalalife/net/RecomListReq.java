package com.gs.koalalife.net;

/**
 * 获取推荐列表
 */

public class RecomListReq extends BaseRequest {
    /**经纬度*/
    public String longitude;
    /**经纬度*/
    public String latitude;
    /**0:推荐*/
    public String type;
    /**省id*/
    public String p;
    /**市id*/
    public String city;
}
