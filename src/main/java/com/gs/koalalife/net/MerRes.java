/*
 * Reply whose Data carries a time plus order counts and trade amounts. The annotations map keys
 * like destroy_trade to camelCase fields, while the top-level data field binds by its own name.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

public class MerRes extends BaseResponse {

    public Data data;

    public static class Data {
        @SerializedName("time")
        public String time;
        @SerializedName("orderSold_num")
        public String ordersoldNum;// # 今日订单成交数
        @SerializedName("destroy_num")
        public String destroyNum;// # 今日退款订单数
        @SerializedName("order_trade")
        public String orderTrade;// # 今日成交订单交易额
        @SerializedName("destroy_trade")
        public String destroyTrade;// # 今日退款成交订单交易额
    }
}
