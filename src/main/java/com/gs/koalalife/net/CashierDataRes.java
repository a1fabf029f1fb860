/*
 * Reply for the cashier home data: Data holds review status, identifiers, payment counts and
 * totals, category, the latest notice text and a payList of recent payments, all strings bound to
 * their JSON keys.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取收银台信息返回体
 */

public class CashierDataRes extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {

        /**
         * auth_status : 1
         * auth_msg : 已认证
         * omid : 2019022524144534174
         * accttype : 1
         * comproperty : 1
         * payNum : 1
         * payMonth : 456.45
         * payDay : 11
         * category : 零售业类表述
         * news_title : 系统消息标题1
         * news_time : 系统消息时间123
         * broadcastMsg : 系统公告45
         * is_Hidden : 0
         */

        @SerializedName("auth_status")
        public String authStatus;
        @SerializedName("auth_msg")
        public String authMsg;
        @SerializedName("omid")
        public String omid;
        @SerializedName("accttype")
        public String accttype;
        @SerializedName("comproperty")
        public String comproperty;
        @SerializedName("payNum")
        public String payNum;
        @SerializedName("payMonth")
        public String payMonth;
        @SerializedName("payDay")
        public String payDay;
        @SerializedName("category")
        public String category;
        @SerializedName("news_title")
        public String newsTitle;
        @SerializedName("news_time")
        public String newsTime;
        @SerializedName("broadcastMsg")
        public String broadcastMsg;
        /**
         * is_Hidden has no annotation, so its key is the field name itself; the sample value is 0.
         */
        public String is_Hidden;
        /**
         * Null when the key is absent, so check it before iterating.
         */
        @SerializedName("payList")
        public List<PayList> payList;

        /**
         * One recent payment; the annotation maps image_url onto imageUrl, and amount is a string
         * such as 6500 in the sample.
         */
        public static class PayList {
            /**
             * amount : 6500
             * paytime : 04-27 10:55
             * remark : 智能POS营业收益
             */

            @SerializedName("amount")
            public String amount;
            @SerializedName("paytime")
            public String paytime;
            @SerializedName("image_url")
            public String imageUrl;
            @SerializedName("remark")
            public String remark;
        }
    }
}
