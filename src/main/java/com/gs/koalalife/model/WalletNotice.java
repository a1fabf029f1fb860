package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet notices.
 */
public class WalletNotice extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String title;
        public String content;
        public String pic_logo;
        /** Unix seconds, as a string. */
        public String addtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
