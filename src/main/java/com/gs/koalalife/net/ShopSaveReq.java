package com.gs.koalalife.net;

/**
 * 设置商家信息
 */

public class ShopSaveReq extends BaseRequest {

    /**商场名*/
    public String shortname;
    /**公告*/
    public String shop_describe;
    /**店铺头像*/
    public String headimgurl;
    /**营业时间*/
    public String openTime;
    /**是否营业*/
    public String is_open;
}
