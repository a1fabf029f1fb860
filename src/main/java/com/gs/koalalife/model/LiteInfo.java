/*
 * Reply for the scan-to-order shop page. data is one LiteBean holding the shop name, payment
 * figures, both fees as ints, a list of orders and a list of takings. Every nested bean is
 * Serializable because LiteBean is written into an Intent whole, with its lists.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The scan-to-order shop: its fees, figures, orders (goods) and takings (list).
 */
public class LiteInfo extends Result {

    private LiteBean data;

    public LiteBean getData() {
        return data;
    }

    public void setData(LiteBean data) {
        this.data = data;
    }

    /**
     * Travels to the fee settings in an Intent.
     */
    public static class LiteBean implements Serializable {
        public String merchantname;
        public String payDay;
        public String payNum;
        /** Packing fee. */
        public int packing_money;
        /** Seat fee. */
        public int will_amount;
        public List<GoodsBean> goods;
        public List<ListBean> list;
    }

    public static class GoodsBean implements Serializable {
        public String orderid;
        public String merchantname;
        /** Unix seconds, as a string. */
        public String addtime;
        public String amount;
        /** 1 when paid. */
        public int pay_status;
        /**
         * Each GoodsItem holds one name, so an order's goods names are read one GoodsItem at a
         * time, and the list is null when the reply omits it.
         */
        public List<GoodsItem> goods_name;
    }

    public static class GoodsItem implements Serializable {
        public String goods_name;
    }

    public static class ListBean implements Serializable {
        public String orderid;
        public String merchantname;
        public String user_headimg;
        /** Unix seconds, as a string. */
        public String addtime;
        public String amount;
        public String pay_type;
    }
}
