/*
 * Reply with one video's address, cover picture and caption in data; the DataBean getters return
 * the public fields unchanged, so both ways of reading see the same values.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A video taken over from Douyin.
 */
public class DouYin extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so the bean can go into an Intent or Bundle as is.
     */
    public static class DataBean implements Serializable {
        public String video_url;
        public String pic_url;
        public String explain;

        public String getVideo_url() {
            return video_url;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getExplain() {
            return explain;
        }
    }
}
