/*
 * One order's detail reply, in a single flat DataBean plus its goods list, which reuses
 * Goods.GoodsBean. Apart from that list every field is a string, amounts and counts included, so
 * these values need parsing before any arithmetic.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * A goods order in full.
 */
public class OrderDetail extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String orderid;
        /** Unix seconds, as a string. */
        public String addtime;
        /** A number, as a string. */
        public String status;
        public String status_name;
        public String num;
        public String amount;
        public String payamount;
        public String coupon_name;
        public String reduce_cost;
        public String remark;
        public String receipt_name;
        public String receipt_mobile;
        public String receipt_address;
        /** Shipping company. */
        public String wayname;
        /** Shipping number. */
        public String waybill;
        public List<Goods.GoodsBean> goods;
    }
}
