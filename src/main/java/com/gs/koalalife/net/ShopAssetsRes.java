/*
 * Reply with the merchant's trade totals. @SerializedName maps the snake_case keys onto camelCase
 * fields.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 获取商家交易数据
 */

public class ShopAssetsRes extends BaseResponse {
    @SerializedName("data")
    public Data data;

    /**
     * Holds the total, cash, account and unsettled trade amounts, all as strings.
     */
    public static class Data {

        @SerializedName("total_trade")
        public String totalTrade;
        @SerializedName("cash_trade")
        public String cashTrade;
        @SerializedName("account_trade")
        public String accountTrade;
        @SerializedName("unsettled_trade")
        public String unsettledTrade;

    }
}
