/*
 * Share poster reply: data holds the referrer's name, phone and QR picture plus a list of posters,
 * each with a title and a picture address; both beans are Serializable.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The share posters and the referrer shown on them.
 */
public class QrcodeShare extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String name;
        public String mobile;
        /** The referrer's QR code picture. */
        public String code_url;
        public List<QrcodeShareBean> list;
    }

    public static class QrcodeShareBean implements Serializable {
        public String title;
        public String pic_url;
    }
}
