/*
 * Reply that groups labels: each DataBean has a parent name and its child LabelBeans. LabelBean
 * ids are ints, unlike Label's string ids, and neither class is Serializable.
 */
package com.gs.koalalife.model;

import java.util.List;

/**
 * Industry labels grouped under their parent (pname).
 */
public class LabelNew extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String pname;
        public List<LabelBean> child;
    }

    public static class LabelBean {
        public int id;
        public String name;
    }
}
