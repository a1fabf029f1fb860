/*
 * Reply listing orders. Each Data row binds keys such as group_price and status_name to camelCase
 * fields through annotations, giving order id, count, group name, image and price, status,
 * payamount, addtime and name.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRes extends BaseResponse {

    @SerializedName("data")
    public List<OrderRes.Data> data;

    public static class Data {
        @SerializedName("orderid")
        public String orderid;
        @SerializedName("num")
        public String num;
        @SerializedName("group_price")
        public String groupPrice;
        @SerializedName("status_name")
        public String statusName;
        @SerializedName("addtime")
        public String addtime;
        @SerializedName("payamount")
        public String payamount;
        @SerializedName("group_name")
        public String groupName;
        @SerializedName("group_image")
        public String groupImage;
        @SerializedName("name")
        public String name;
    }
}
