/*
 * Response with a profile (avatar, name, identity) plus monthly income, total income and total
 * trade, all as strings.
 */
package com.gs.koalalife.net;

    public class IndexDataRes extends BaseResponse {

        public DataKL data;

        public static class DataKL {

            public String headimgurl;
            public String name;
            public String identity;
            public String month_income;
            public String total_income;
            public String total_trade;
        }
    }
