/*
 * Holds a response with one data block of name, mobile, per-channel totals and counts, all kept as
 * strings, plus a result status code and message.
 */
package com.gs.koalalife.model;

public class QrCodeInfo {

    public DataKL data;

    public ResultKL result;

    public static class DataKL {

        public String name;

        public String mobile;

        public String wxTotal;

        public String zfbTotal;

        public String ysfTotal;

        public String payTotal;

        public String wxNum;

        public String zfbNum;

        public String ysfNUm;


    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
