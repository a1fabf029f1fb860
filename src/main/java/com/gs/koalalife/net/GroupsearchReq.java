package com.gs.koalalife.net;

public class GroupsearchReq extends BaseRequest {

    /**
     * group_name : 团购名称
     * longitude : 经度
     * latitude : 纬度
     * city : 城市
     */

    public String group_name;
    /**
     * Coordinates go as strings, the same as in GroupindexReq.
     */
    public String longitude;
    public String latitude;
    public String city;


}
