/*
 * Holds a response for one refund: ids, price, code, status, three timestamps, mode, cause and
 * explanation, all strings. Only DataKL implements Serializable, so it can be serialized without
 * the outer response.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

public class RefundDetail {

    public ResultKL result;

    public DataKL data;

    public static class DataKL implements Serializable {

        public String refund_id;

        public String orderid;

        public String refund_price;

        public String code;

        public String status;

        public String refundtime;

        public String audittime;

        public String paymenttime;

        public String refund_mode;

        public String refund_cause;

        public String refund_explain;

    }

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
