/*
 * Reply with a list of coupon rows, each holding good_name, day, money, receive and surplus
 * counts, and cou_id.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MerCouponsRes extends BaseResponse {


    public List<DataKL> data;

    public static class DataKL {
        public String good_name;
        public String day;
        public String money;
        public String receive_num;
        public String surplus_num;
        public String cou_id;
    }
}
