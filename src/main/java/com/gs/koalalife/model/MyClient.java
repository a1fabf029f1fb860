/*
 * Holds a response whose data is a list of entries with user id, contact, name, title, a symbol
 * flag, a view count and a content type, plus a result status.
 */
package com.gs.koalalife.model;

import java.util.List;

public class MyClient {

    public List<DataKL> data;

    public ResultKL result;

    public static class DataKL {

        public String uid;

        public String mobile;

        public String headimgurl;

        public String name;

        public String title;

        public int symbol;

        public int view_num;

        public int type; //0图文 1视频

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
