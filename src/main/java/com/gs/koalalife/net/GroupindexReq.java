package com.gs.koalalife.net;

public class GroupindexReq extends BaseRequest {

    /**
     * p : 页码
     * type : 默认综合  -- 0--综合（默认） 1--离我最近 2--热销
     * group_name : 团购名称
     * longitude : 经度
     * latitude : 纬度
     * pid : 团购分类id
     * category_id : 子分类id
     * city : 城市
     */


    public String p;
    /**
     * Sort order as a string code from the list above, with "0" as the default.
     */
    public String type;
    public String group_name;
    public String longitude;
    public String latitude;
    public String pid;
    public String category_id;
    public String city;

}
