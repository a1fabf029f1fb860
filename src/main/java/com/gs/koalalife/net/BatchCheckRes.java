/*
 * Reply to batch stock-in, echoing beginSN and endSN with a count, all strings.
 */
package com.gs.koalalife.net;

/**
 * 批量入库返回体
 */

public class BatchCheckRes extends BaseResponse {
    public DataKL data;

    public static class DataKL {
        public String count;
        public String endSN;
        public String beginSN;

    }
}
