/*
 * Response whose data is a list of coupon DataKL records, one per entry in the JSON array.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * CouponslistRes
 */
public class CouponslistRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        /**
         * id and cou_id are separate JSON keys, and this code does not relate them.
         */
        public String id;

        public String receive_time;

        public String headimgurl;

        public String coupon_name;

        public String merchantname;

        public String num;

        public String validity_time;

        public String receive_uid;

        //1已领取 2已经赠送 3已过期
        public String status;

        public String mobile;

        /**
         * Coordinates are strings, so parse them before use.
         */
        public String latitude;

        public String longitude;

        //最低消费金额
        public String least_cost;

        //抵扣金额
        public String reduce_cost;

        public String cou_id;

        public String uid;

        public String address;

        public String addtime;

    }

}
