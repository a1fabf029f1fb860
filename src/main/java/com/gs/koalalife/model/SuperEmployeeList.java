/*
 * Holds a response with monthly totals and per-source income, trade and rate figures for a group,
 * plus a list of employee entries with the same kinds of figures. Every figure is a String, so
 * sums or percentages need parsing first.
 */
package com.gs.koalalife.model;

import java.util.List;

public class SuperEmployeeList {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        public String total_income;

        public String total_trade;

        public String ex_num; //月孵化商圈数量

        public String type; //1：消费者 2：店主

        public String lk_total_income; //拉卡拉月收益

        public String tk_total_income; //楚商通月收益

        public String lk_total_trade; //拉卡拉月交易量

        public String tk_total_trade; //楚商通月交易量

        public String lk_rate; //拉卡拉占比

        public String tk_rate; //楚商通占比

        /**
         * Each entry repeats the summary's per-source income and trade fields but has no lk_rate
         * or tk_rate, and it adds mobile, num, staff_id, price and acc_name instead.
         */
        public List<ListKL> list;

        public static class ListKL {

            public String mobile;

            public String num; //总商户数量

            public String name; //员工名字

            public String total_income; //月收益

            public String total_trade; //月交易

            public String customer_num;

            public String ex_num; //月孵化商圈数量

            public String day; //企业成立时间

            public String staff_id;

            public String lk_total_income; //拉卡拉月收益

            public String tk_total_income; //楚商通月收益

            public String lk_total_trade; //拉卡拉月交易量

            public String tk_total_trade; //楚商通月交易量

            public String price;

            public String acc_name;

        }

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
