/*
 * Reply with total income, total trade and the type the figures belong to.
 */
package com.gs.koalalife.net;

public class SJindexDataRes extends BaseResponse {
    public DataKL data;

    public static class DataKL{
        public String total_income;
        public String total_trade;
        public String type;
    }
}
