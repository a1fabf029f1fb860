/*
 * Response with four running totals (trade amount, income, amount and trade count), all delivered
 * as strings inside one data object.
 */
package com.gs.koalalife.net;

public class HolderDataRes extends BaseResponse {

    /**
     * code : 1
     * msg :
     * data : {"total_trade":"1000","total_income":"20","total_amount":"100","total_trade_num":"8"}
     */

    public DataKL data;

    public static class DataKL {
        /**
         * total_trade : 1000
         * total_income : 20
         * total_amount : 100
         * total_trade_num : 8
         */

        public String total_trade;
        public String total_income;
        public String total_amount;
        public String total_trade_num;
    }
}
