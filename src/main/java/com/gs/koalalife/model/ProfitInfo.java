/*
 * Holds a response with income totals as strings, a time, and a list of titled result groups, plus
 * a result status. Each group's lines carry an amount, a remark and two int display flags.
 */
package com.gs.koalalife.model;

import java.util.List;

public class ProfitInfo {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        public String total_cash;
        public String usable_amount;        // 可用金额
        public String total_qr_income;      // 累计二维码收益
        public String total_qr_makemoney_income;      // 累计赚钱二维码收益
        public String total_group_income;   // 累计团购收益
        public String total_makemoney_income;   // 累计赚钱收益
        public String unsettled_trade;      // 待结算收益
        public String time;                 // 日期

        public List<ResultsKL> results;

        public static class ResultsKL {

            public String title;

            public List<ListKL> list;

            public static class ListKL {

                /**
                 * Both mold and type are ints that default to 0, the plain style, when no value is
                 * set.
                 */
                public int mold; //0:普通 1:加粗

                public String total_amount;

                public String remark;

                public int type; //0:普通 1:绿色

            }

        }

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
