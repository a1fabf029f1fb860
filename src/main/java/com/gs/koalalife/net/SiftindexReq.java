/*
 * Filter request for nearby shops: region, category, mold, page, a scope type and coordinates.
 */
package com.gs.koalalife.net;

/**
 * 附近的铺子筛选
 */


public class SiftindexReq extends BaseRequest {
    public String pid;
    public String city;
    public String category_id;
    public String mold;
    public String p;
    /**1条合并套餐，0条为所有数据*/
    public String type;
    /**经度*/
    public String longitude;
    /**纬度*/
    public String latitude;
}
