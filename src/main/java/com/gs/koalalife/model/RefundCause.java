/*
 * Reply with the refund reasons: data.list holds plain strings in reply order, and data or list is
 * null when the reply omits them.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The reasons a refund can give.
 */
public class RefundCause extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<String> list;
    }
}
