/*
 * Reply for the withdrawal list, one Data row per withdrawal with orderid, amount, addtime and
 * status as strings.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashListRes extends BaseResponse {

    @SerializedName("data")
    public List<Data> data;

    public static class Data {
        /**
         * orderid : 2019043017071238490
         * amount : 0
         * addtime : 2019-02-15
         * status : 1
         * arrive_msg : 当抵达JS时，奖励将转入你的银行卡余额中
         * arrive_type : JS
         */

        @SerializedName("orderid")
        public String orderid;
        @SerializedName("amount")
        public String amount;
        @SerializedName("addtime")
        public String addtime;
        @SerializedName("status")
        public String status;
        /**
         * arrive_msg, logo and arrive_type have no annotations, so Gson matches them to keys by
         * field name.
         */
        public String arrive_msg;
        public String logo;
        public String arrive_type;
    }
}
