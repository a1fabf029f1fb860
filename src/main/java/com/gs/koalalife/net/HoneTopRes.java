/*
 * Response with the day's income, trade amount and merchant count.
 */
package com.gs.koalalife.net;

public class HoneTopRes extends BaseResponse {


    /**
     * code : 1
     * msg : 获取成功
     * data : {"dayIncome":"87.95","dayTrade":"7750.00","dayMerNum":"19"}
     */

    public DataKL data;

    public static class DataKL {
        /**
         * dayIncome : 87.95
         * dayTrade : 7750.00
         * dayMerNum : 19
         */

        public String dayIncome;
        /**
         * Kept as strings, so values keep the server's formatting, such as two decimal places.
         */
        public String dayTrade;
        public String dayMerNum;

    }
}
