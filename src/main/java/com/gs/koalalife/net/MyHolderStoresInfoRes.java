/*
 * Reply for one store: balance, total_cash, discount and equity amounts as strings, plus code,
 * code_img, lfid and levelname.
 */
package com.gs.koalalife.net;

public class MyHolderStoresInfoRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        public String merchantname;
        public String balance_income;
        public String total_cash;
        public String discount;
        public String equity_amount;
        public String code;
        public String code_img;
        public String lfid;
        public String levelname;
    }
}
