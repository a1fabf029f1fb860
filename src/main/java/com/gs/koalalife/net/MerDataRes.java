/*
 * Gson maps the reply's data object into Data. The annotations bind keys such as orderSold_num,
 * order_trade and look_num to camelCase fields, so renaming a Java field keeps the mapping as long
 * as its annotation is left unchanged.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

public class MerDataRes extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("time")
        public String time;//	时间
        @SerializedName("orderSold_num")
        public String ordersoldNum;//	抢单成交数
        @SerializedName("order_trade")
        public String orderTrade;//	抢单交易额
        @SerializedName("look_num")
        public String lookNum; //动态浏览量
    }
}
