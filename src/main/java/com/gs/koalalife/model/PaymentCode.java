/*
 * Reply with the shop's payment code: data holds payUrl and sn as strings, the getters return them
 * unchanged, and data is null if absent.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * The shop's payment code.
 */
public class PaymentCode extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String payUrl;
        public String sn;

        public String getPayUrl() {
            return payUrl;
        }

        public String getSn() {
            return sn;
        }
    }
}
