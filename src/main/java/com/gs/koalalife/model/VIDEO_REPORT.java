package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * Reply of a posted comment: the new comment count.
 */
public class VIDEO_REPORT extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public int comment_num;

        public int getComment_num() {
            return comment_num;
        }
    }
}
