/*
 * Reply to a manual order, whose nested data holds only a pay_url string.
 */
package com.gs.koalalife.net;

public class ManualOrderRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        public String pay_url;

    }
}
