package com.gs.koalalife.model;

import java.util.List;

/**
 * The user's messages. type 1 opens showcase_url, 2 the comments of video_id, 3 a chat with
 * receive_uid.
 */
public class UserAlerts extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String id;
        public int type;
        public String title;
        public String remark;
        public String image_url;
        /** Unix seconds, as a string. */
        public String addtime;
        public String showcase_url;
        public String video_id;
        public String receive_uid;
    }
}
