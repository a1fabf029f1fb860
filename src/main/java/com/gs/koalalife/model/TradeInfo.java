package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A taking in full.
 */
public class TradeInfo extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String orderid;
        public String amount;
        public String paytime;
        public String collect;
        public String tradeNo;
        public String account;
    }
}
