/*
 * Every reply bean here inherits result. A reply counts as successful only when
 * getResult().getCode() equals 10000. getResult returns null if the reply has no result object,
 * and code reads 0 when result has none, which is not success either.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * The envelope every reply of the first backend carries: result.code (10000 is success) and
 * result.msg. The reply beans of this package extend it.
 */
public class Result implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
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
