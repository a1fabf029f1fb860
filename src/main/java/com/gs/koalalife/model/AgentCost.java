/*
 * Holds one parsed response: data carries a single agent's profile and counters, all as strings,
 * and result carries the status code and message that come with it.
 */
package com.gs.koalalife.model;

public class AgentCost {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        public String uid;

        public String mobile;

        public String headimgurl;

        public String name;

        public String rate;

        public String bindNum;

        public String totalNum;

        public String stockNum; //库存

        public String active; //激活量

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
