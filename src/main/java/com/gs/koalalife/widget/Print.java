package com.gs.koalalife.widget;

import java.util.List;

/**
 * Reply of the bound-printer list: the result and one PrintBean per printer. A scanned printer
 * QR code is read into a PrintBean too (machineCode, msign).
 */
public class Print {

    private ResultBean result;
    private List<PrintBean> data;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<PrintBean> getData() {
        return data;
    }

    public void setData(List<PrintBean> data) {
        this.data = data;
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

    public static class PrintBean {
        public String sn;
        public String addtime;
        public String machineCode;
        public String msign;
    }
}
