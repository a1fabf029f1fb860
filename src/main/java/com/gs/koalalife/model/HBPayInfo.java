/*
 * Reply for the shop's Huabei page: a flat DataBean of strings plus the int is_hb, which reads 0
 * when the reply leaves it out.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * The shop's Huabei payment code and takings.
 */
public class HBPayInfo extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String payimgurl;
        public String payTotal;
        public String year;
        public String month;
        public String payNum;
        public String payMonth;
        public int is_hb;
        public String minMoney;
    }
}
