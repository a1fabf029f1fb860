/*
 * Reply with one form in data; the same DataBean also fills the FormList groups, so a field added
 * here appears in both.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A form of the showcase promotions: its address (url) and what the form list shows.
 */
public class Form extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String id;
        public String name;
        public String pic_url;
        public String remark;
        public String url;
    }
}
