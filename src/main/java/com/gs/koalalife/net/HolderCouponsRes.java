/*
 * Response with coupon counts (given, used, expired) and a list of coupons. Every value, counts
 * included, is a string.
 */
package com.gs.koalalife.net;

import java.util.List;

public class HolderCouponsRes extends BaseResponse {


    /**
     * code : 1
     * msg :
     * data : {"give_num":"1","used_num":"8","expire_num":"1","list":[{"coupon_name":"优惠券","status":"0","money":"10元","total_num":"","cou_id":"33","time":"2020-01-01~2020-01-01"}]}
     */

    public DataKL data;

    public static class DataKL {
        /**
         * give_num : 1
         * used_num : 8
         * expire_num : 1
         * list : [{"coupon_name":"优惠券","status":"0","money":"10元","total_num":"","cou_id":"33","time":"2020-01-01~2020-01-01"}]
         */

        public String give_num;
        public String used_num;
        public String expire_num;
        public List<ListKL> list;

        public static class ListKL {
            /**
             * coupon_name : 优惠券
             * status : 0
             * money : 10元
             * total_num :
             * cou_id : 33
             * time : 2020-01-01~2020-01-01
             */

            public String coupon_name;
            public String status;
            /**
             * money is display text that can include a currency unit, so it cannot be parsed as a
             * number directly.
             */
            public String money;
            public String total_num;
            public String cou_id;
            /**
             * time holds a range as start~end in one string; splitting on the tilde gives its two
             * ends.
             */
            public String time;
        }
    }
}
