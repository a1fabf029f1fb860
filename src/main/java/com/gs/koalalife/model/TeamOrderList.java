/*
 * Mirrors a response with a result status (an int code and a message) and a data block holding a
 * time string and a list of order rows. Every row value, amounts and status included, is a String,
 * so callers parse numbers themselves. Only the data block and its rows are Serializable.
 */
package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

public class TeamOrderList {

    public ResultKL result;

    public DataKL data;

    public static class ResultKL {
        public int code;
        public String msg;
    }

    public static class DataKL implements Serializable {
        public String time;

        public List<ListKL> list;

        public static class ListKL implements Serializable {
            public String orderid;
            public String sn;
            public String addtime;
            public String card_num;
            public String merinfo;
            public String amount;
            public String fee;
            public String income;
            public String status;
            public String remark;
            public String image_url;
        }
    }
}
