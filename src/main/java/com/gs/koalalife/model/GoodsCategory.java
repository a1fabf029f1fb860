/*
 * Category tree reply: each top DataBean has a name and its Two children, and each TwoBean has an
 * id, a name and its Three children.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The goods categories in three levels (the JSON keys Two and Three).
 */
public class GoodsCategory extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String name;
        /**
         * The capitalised names Two and Three match the reply's keys; renaming these fields
         * without a mapping leaves the lists null.
         */
        public List<TwoBean> Two;
    }

    public static class TwoBean implements Serializable {
        public String id;
        public String name;
        public List<ThreeBean> Three;
    }

    public static class ThreeBean implements Serializable {
        public String id;
        public String name;
    }
}
