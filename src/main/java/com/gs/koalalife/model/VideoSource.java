package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A video to download, with its author.
 */
public class VideoSource extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String src_url;
        public String pic_url;
        public String AuthName;
    }
}
