/*
 * Response listing withdrawal records. Each Serializable DataKL item carries the requester's
 * profile, order id, amount, status, evidence and message.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

public class HolderCashListRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL implements Serializable {

        public String name;
        public String headimgurl;
        public String mobile;
        public String orderid;
        public String amount;
        public String is_with;
        public String status;//提现状态 0未打款 1已打款 2已取消
        /**
         * The same evidence field that HolderCashReq sends for an orderid.
         */
        public String evidence;
        public String addtime;
        public String msg;
    }
}
