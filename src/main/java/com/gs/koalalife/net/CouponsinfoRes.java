/*
 * Response for one coupon: data is a single DataKL holding the coupon, its merchant and location,
 * plus a list of ListKL user records.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * CouponsinfoRes
 */
public class CouponsinfoRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        public String receivetime;

        public String headimgurl;

        public String coupon_name;

        public String mobile;

        public String cou_id;

        public String merchantname;

        //二维码
        public String qr_code;

        public String address;

        public String omid;

        public String synopsis;

        public String share_img;

        /**
         * Latitude and longitude arrive as strings and must be parsed before they can be used as
         * coordinates.
         */
        public String latitude;

        public String longitude;

        /**
         * Null when the JSON omits list.
         */
        public List<ListKL> list;

        public static class ListKL {

            public String uid;

            public String name;

            public String level_name;

            public String addtime;

            public String headimgurl;

            public String mobile;

        }

    }

}
