/*
 * Holds a response with one data block of a user's totals and counts, all kept as strings, plus a
 * result status code and message.
 */
package com.gs.koalalife.model;

public class MyResults {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        public String mobile;

        public String name;

        public String posTotal;

        public String payTotal;

        public String codeTotal;

        public String bindNum;

        public String uselNum;

        public String purchase;

        public String agentNum;

        public String codeNum; //二维码

        public String posNum; //线上订单


    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
