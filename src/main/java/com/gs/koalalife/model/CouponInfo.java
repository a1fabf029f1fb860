/*
 * One coupon's detail reply, with its terms and the issuing shop's name, logo, address, phone and
 * coordinates in a single flat DataBean.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A coupon with its shop. Amounts are in fen.
 */
public class CouponInfo extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String cou_id;
        public String coupon_name;
        public String least_cost;
        public String reduce_cost;
        public String validity_day;
        public String coupon_total;
        public String synopsis;
        public String receivetime;
        public String merchantname;
        public String headimgurl;
        public String address;
        public String mobile;
        /**
         * latitude and longitude are strings like every other field here, so they need parsing
         * before use as numbers.
         */
        public String latitude;
        public String longitude;
    }
}
