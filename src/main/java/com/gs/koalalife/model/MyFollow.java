/*
 * Reply listing the users the user follows: data holds one DataBean per followed user. Its fields
 * match FollowMy.DataBean except that there is no eachother, and the two are separate types that
 * cannot stand in for each other.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The users the user follows.
 */
public class MyFollow extends Result {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String from_uid;
        public String user_name;
        public String user_headimg;
        /** Unix seconds, as a string. */
        public String addtime;

        public String getFrom_uid() {
            return from_uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
