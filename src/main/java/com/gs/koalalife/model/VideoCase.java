package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The showcases of a shop window.
 */
public class VideoCase extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String case_id;
        public String case_name;
        public String showcase_name;
        public String showcase_content;
        public String showcase_pic;
        /** Unix seconds, as a string. */
        public String addtime;
    }
}
