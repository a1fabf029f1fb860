/*
 * Holds a response with a result status and one data block of totals and counts per payment
 * channel. Unlike the public-field models, the top level and ResultBean keep their fields private
 * behind getters and setters, while MeritInfoBean uses public fields. Only MeritInfoBean
 * implements Serializable.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

public class MeritsInfo {
    private ResultBean result;
    private MeritInfoBean data;

    public ResultBean getResult() {
        return result;
    }
    public void setResult(ResultBean result) {
        this.result = result;
    }
    public MeritInfoBean getData() {
        return data;
    }
    public void setData(MeritInfoBean data) {
        this.data = data;
    }

    public static class MeritInfoBean implements Serializable {

        /**
         * Totals are kept as strings exactly as received, so any sum or comparison must parse them
         * first.
         */
        public String payTotal;
        public String name;
        public String mobile;

        public String amount;
        public String codeTotal;
        public String posTotal;

        public String wxTotal;
        public String zfbTotal;
        public String ysfTotal; //银商
        public String pD0Total;
        public String bD0Total;
        public String ysfxTotal; //银商消费
        public String ysfdTotal; //银商到账
        public String wzTotal; //钱包

        /**
         * The explicit 0 matches the int default, so a count that is never set reads as 0 rather
         * than null, unlike the String totals above.
         */
        public int codeNum = 0;
        public int posNum = 0;
        public int bindNum = 0;
        public int uselNum = 0;
        public int purchase = 0;
        public int agentNum = 0;
        public int zfbNum = 0;
        public int wxNum = 0;
        public int ysfNUm = 0; //银商
        public int pD0bNum = 0;
        public int bD0bNum = 0;
        public int ysfxbNum = 0; //银商余额
        public int ysfdbNum = 0; //银商余额
        public int wzbNum = 0; //钱包余额

    }

    public static class ResultBean {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }


    }
}
