/*
 * Response with an income summary (period, total, rate and two split totals) and a list of
 * per-person income and trade entries.
 */
package com.gs.koalalife.net;

import java.util.List;

public class IncomeListRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public String time;
        public String total_income;
        public String rate;
        public String lk_total_income;
        public String tk_total_income;
        /**
         * Each ListKL entry holds one person's totals; the summary fields above are not computed
         * from this list in this class.
         */
        public List<ListKL> list;

        public static class ListKL {
            public String uid;
            public String headimgurl;
            public String name;
            public String mobile;
            public String addtime;
            public String total_income;
            public String total_trade;

        }
    }
}
