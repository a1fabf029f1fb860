/*
 * Response carrying a balance and an equity amount, both as strings, inside a single data object.
 */
package com.gs.koalalife.net;

public class HolderBalanceRes extends BaseResponse {

    /**
     * code : 1
     * msg :
     * data : {"balance":"100","equity_amount":"10"}
     */

    public DataKL data;

    public static class DataKL {
        /**
         * balance : 100
         * equity_amount : 10
         */

        public String balance;
        public String equity_amount;
    }
}
