/*
 * Reply with the merchant's shop profile: name, short name, avatar, description, id, type, phone,
 * region, address, legal person, opening time and open state.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 获取商铺信息
 */

public class ShopInfoRes extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {

        @SerializedName("merchantname")
        public String merchantname;
        @SerializedName("headimgurl")
        public String headimgurl;
        @SerializedName("shop_describe")
        public String shopDescribe;
        @SerializedName("omid")
        public String omid;
        @SerializedName("merType")
        public String merType;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("region")
        public String region;
        @SerializedName("address")
        public String address;
        @SerializedName("legal")
        public String legal;
        @SerializedName("openTime")
        public String openTime;
        @SerializedName("is_open")
        public String isOpen;
        @SerializedName("shortname")
        public String shortname;
    }
}
