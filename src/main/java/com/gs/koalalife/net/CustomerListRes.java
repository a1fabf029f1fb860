/*
 * Response whose data list holds customer DataKL records, with amounts such as equity_amount and
 * total_trade kept as strings.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * CustomerListRes
 */
public class CustomerListRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {

        public String uid;

        public String mobile;

        public String headimgurl;

        public String name;

        public String addtime;

        public String equity_amount;

        public String total_trade;

    }

}
