/*
 * Mirrors a response with a result code and message, and a data block of two separate lists. One
 * holds categories, each an int type with a name. The other holds items whose count, URLs, time
 * and remark are all Strings.
 */
package com.gs.koalalife.model;

import java.util.List;

public class Video {

    public ResultKL result;

    public DataKL data;

    public static class ResultKL {
        public int code;
        public String msg;
    }

    public static class DataKL {

        public List<CategoryKL> category;

        public List<ListKL> list;

        public static class CategoryKL {
            public int type;
            public String name;
        }

        public static class ListKL {
            public String num;
            public String video_url;
            public String pic_url;
            public String addtime;
            public String remark;
        }
    }
}
