/*
 * Order preview reply: data bundles the chosen goods as Goods.GoodsBean entries, the count and
 * amount as strings, and the delivery address as Address.DataBean.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * A goods order before payment: goods, count, amount and the delivery address.
 */
public class GoodsOrder extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<Goods.GoodsBean> goods;
        public String num;
        public String amount;
        public Address.DataBean address;
    }
}
