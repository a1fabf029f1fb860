/*
 * Reply with the allowed starting amounts: data.list holds AmountBean entries, each with one int
 * money that reads 0 when missing.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The amounts Huabei instalments may start from.
 */
public class HBMinMoney extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<AmountBean> list;
    }

    public static class AmountBean implements Serializable {
        public int money;
    }
}
