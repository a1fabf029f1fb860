package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The QR codes of the tables.
 */
public class TableSeatList extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String url;
    }
}
