/*
 * Holds a response whose data pairs a share block with a list of entries, and whose result carries
 * the status code and message. The Gson annotation maps the JSON key "Share" onto the lower-case
 * share field.
 */
package com.gs.koalalife.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentList {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        @SerializedName("Share")
        public ShareKL share;

        public List<ListKL> list;

        public static class ListKL {

            /**
             * Starts as an empty string, so an entry built without a regtime value yields ""
             * instead of null.
             */
            public String regtime = "";

            public String uid;

            public String mobile;

            public String name;

            public String oemnumber;

        }

        public static class ShareKL {

            public String oem_name;
            public String shareurl;
            public String qrcode;
            public String shartitle;
            public String sharremark;
            public String headimgurl;
            public String sharimg;
            public String oemnumber;

        }

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
