/*
 * Reply holding a time string and a list of rows, each with name, total trade, total income and
 * num.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MeritsListRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        public String time;
        public List<ListKL> list;

        public static class ListKL {
            public String name;
            public String total_trade;
            public String total_income;
            public String num;
        }
    }
}
