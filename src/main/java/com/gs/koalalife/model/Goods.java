/*
 * Goods list reply: data holds one GoodsBean per item. GoodsOrder, OrderDetail and OrderInfo reuse
 * GoodsBean, so a change to it reaches every order reply.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's goods, also the goods of an order.
 */
public class Goods extends Result {

    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }

    public static class GoodsBean implements Serializable {
        public String goods_id;
        public String uid;
        public String good_name;
        public String shop_image;
        public String pic_url;
        /**
         * Every value here, price and the counts included, is a string and must be parsed before
         * arithmetic.
         */
        public String price;
        public String inventory;
        public String sales;
        public String num;
    }
}
