/*
 * Order page reply: data holds one DataBean per order, each with its goods as Goods.GoodsBean
 * entries. DataBean is Serializable and holds only Serializable GoodsBean entries, which lets a
 * whole order be written into an Intent.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of goods orders. An order travels to the detail screens in an Intent.
 */
public class OrderInfo extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String orderid;
        /** Constants.KEY.ORDER_TYPE_SHOP or ORDER_TYPE_USER. */
        public String order_type;
        public String merchantname;
        /** Unix seconds, as a string. */
        public String addtime;
        public String num;
        public String amount;
        public String status;
        public String status_name;
        public String receipt_name;
        public String receipt_mobile;
        public String receipt_address;
        public List<Goods.GoodsBean> goods;
    }
}
