/*
 * Reply carrying a shop's short name and logo address in data; data is null when the reply omits
 * it.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A shop's name and logo.
 */
public class MerchantInfo extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String shortname;
        public String headimgurl;
    }
}
