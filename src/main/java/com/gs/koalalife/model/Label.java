/*
 * Label list reply: each DataBean has an id and a name. Unlike most beans here it is not
 * Serializable, so it cannot go into an Intent as a Serializable extra.
 */
package com.gs.koalalife.model;

import java.util.List;

/**
 * The labels of a user, one search tab each.
 */
public class Label extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
