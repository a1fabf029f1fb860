/*
 * Reply for one entry: merchantname, title, line_number, the sytime, forecasttime, awaittime and
 * addtime strings, remark and toknum.
 */
package com.gs.koalalife.net;

public class NoinfoRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        public String id;
        public String merchantname;
        public String title;
        public String sytime;
        public String line_number;
        public String forecasttime;
        public String awaittime;
        public String addtime;
        public String remark;
        public String toknum;
    }
}
