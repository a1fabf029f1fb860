/*
 * Reply whose data carries an uploaded video's play address; the field keeps the capitalised name
 * PlayURL, which getPlayURL returns.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * The play address of an uploaded video.
 */
public class GetplayBean extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String PlayURL;

        public String getPlayURL() {
            return PlayURL;
        }
    }
}
