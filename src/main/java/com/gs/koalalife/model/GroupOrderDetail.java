/*
 * Holds the details of one group order: status, amounts and times as strings, plus lists of
 * redemption codes, refunds, content groups and stores. The outer class is not Serializable, but
 * DataKL and every type nested in it are, so DataKL can be serialized on its own. A
 * non-serializable type added to it would make that fail.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

public class GroupOrderDetail {

    public DataKL data;
    public ResultKL result;

    public static class ResultKL {

        public int code;
        public String msg;

    }
    public static class DataKL implements Serializable {

        public String yun_image;
        public String orderid;
        public String mobile;
        public String num;
        public String limit;
        public String expireTime;
        public String addtime;
        public String payamount;
        public String useful_num;
        public String amount;
        public String status;
        public String status_name;
        public String group_id;
        public String group_name;
        public String discount;
        public String group_image;
        public String group_price;
        public String group_remark;
        public String useTime;
        public String countdown;
        public String group_introduction;
        public String refund_price;
        public String omid;
        /**
         * An int, while the other counts here, such as num and useful_num, are strings.
         */
        public int store_num;
        /**
         * Each code entry has its own status and expireTime, separate from the order-level status
         * and expireTime above.
         */
        public List<CodeListKL> codeList;
        /**
         * Each refund entry has its own code, refund_price and status fields, separate from the
         * order-level ones.
         */
        public List<RefundListKL> refundList;
        public List<GroupContentKL> group_content;
        public List<StoreKL> store;

        public static class GroupContentKL implements Serializable{

            public String goods_genre;
            public String goods_genre_price;
            public List<GoodsContentKL> goods_content;

            public static class GoodsContentKL implements Serializable{

                public String goods_name;
                public String goods_num;
                public String goods_price;

            }

        }

        /**
         * Same fields as the store entry in GroupDetail except store_num, which lives on the order
         * here instead.
         */
        public static class StoreKL implements Serializable {

            public String omid;
            public String store_img;
            public String store_name;
            public String mobile;
            public String latitude;
            public String longitude;
            public String price;
            public String distance;
            public String designation;
            public String address;
            public String label;

        }
        public static class RefundListKL implements Serializable {

            public String refund_id;
            public String refund_price;
            public String code;
            public String status;
            public String status_name;

        }

        public static class CodeListKL implements Serializable {

            public String code;
            public String code_url;
            public String status;
            public String expireTime;
            public String status_name;

        }
    }

}
