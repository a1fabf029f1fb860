/*
 * Reply for balance details: DataKL holds totals, balance and a rate as strings, and list holds
 * the entries as ListKL rows.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 余额明细响应体
 */

public class BalanceRes extends BaseResponse {
    public DataKL data;

    public static class DataKL {

        public String total_money;
        public String balance;
        public String equity_amount;
        public String interest_rate;
        public List<ListKL> list;
        public String rechargetotal;

        /**
         * In each row tsymbol carries the sign and amount the figure, e.g. "+" with 1 in the
         * sample; rows also carry their own interest_rate apart from the one on DataKL.
         */
        public static class ListKL {
            /**
             * addtime : 11-15 17:23
             * tsymbol : +
             * amount : 1
             * type : 24
             * type1 : 2
             */

            public String addtime;
            public String orderid;
            public String tsymbol;
            public String amount;
            public String type;
            public String type1;
            public String nickname;
            public String headimgurl;
            public String interest_rate;
        }
    }
}
