/*
 * Mirrors a response whose data block carries an int comment_num and a list of comment rows. The
 * list is itself named data, so a row is reached as data.data.get(i). Nothing here ties
 * comment_num to the list's size.
 */
package com.gs.koalalife.model;

import java.util.List;

public class VideoComment {

    public ResultKL result;

    public DataKL data;

    public static class ResultKL {
        public int code;
        public String msg;
    }

    public static class DataKL {
        public int comment_num;

        public List<Data> data;

        public static class Data {
            public String id;
            public String video_id;
            public String uid;
            public String pid;
            public String user_headimg;
            public String user_name;
            public String addtime;
            public String is_record;
            public String comment;
        }
    }
}
