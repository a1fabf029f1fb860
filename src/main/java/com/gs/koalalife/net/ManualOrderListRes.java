/*
 * Response listing manual orders. Each DataKL carries order ids, the merchant omid, amount, paid
 * and reduced amounts, discount, payment and order statuses, timestamps, and the payer's uid and
 * avatar.
 */
package com.gs.koalalife.net;

import java.util.List;

public class ManualOrderListRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {
        public String id;
        public String title;
        public String orderid;
        public String omid;
        public String amount;
        public String payamount;
        public String reduceamount;
        public String discount;
        public String pay_type;
        public String pay_status;
        public String order_status;
        public String paytime;
        public String addtime;
        public String uid;

        public String headimgurl;
    }
}
