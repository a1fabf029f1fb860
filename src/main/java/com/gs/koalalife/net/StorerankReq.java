/*
 * Request for a store ranking, filtered by region, category, mold, page and coordinates.
 */
package com.gs.koalalife.net;

public class StorerankReq extends BaseRequest {
    public String pid;
    public String city;
    public String category_id;
    public String mold;
    public String p;
    /**经度*/
    public String longitude;
    /**纬度*/
    public String latitude;
}
