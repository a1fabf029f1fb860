/*
 * Reply with one merchant summary: meruid, name, balance and equity amounts, discount, addtime and
 * puname, all as strings.
 */
package com.gs.koalalife.net;

public class MerInfoRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public String meruid;
        public String name;
        public String balance_income;
        public String addtime;
        public String equity_amount;
        public String discount;
        public String puname;
    }
}
