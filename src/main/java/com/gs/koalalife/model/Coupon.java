/*
 * The coupon list reply: data is a list of DataBean, one per coupon, with some counts as ints and
 * the rest as strings.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The shop's coupons.
 */
public class Coupon extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String cou_id;
        public String coupon_name;
        public String type_name;
        public String headimgurl;
        /** Unix seconds, as a string. */
        public String addtime;
        /** "1" or "2", the two states the list toggles between. */
        public String status;
        /**
         * coupon_total and receive_num are ints, so they read 0 when unset; browse_num, use_num
         * and usage_rate are strings and read null instead.
         */
        public int coupon_total;
        public int receive_num;
        public String browse_num;
        public String use_num;
        public String usage_rate;
        public String scenarios;
    }
}
