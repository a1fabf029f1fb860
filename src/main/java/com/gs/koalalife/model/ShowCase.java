package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * Reply of a saved showcase.
 */
public class ShowCase extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
