/*
 * Response whose data list holds member DataKL records; each is Serializable, so a record can be
 * passed through Java serialization.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

/**
 * GetMembersRes
 */
public class GetMembersRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL implements Serializable {

        public String id;

        public String code;

        /**
         * Money values such as total_amount, total_cash and balance_income are strings and need
         * parsing before any arithmetic.
         */
        public String total_amount;

        public String total_trade;

        public String equity_amount;

        public String discount;

        public String interest_rate;

        /**
         * A string code, so compare it as text.
         */
        public String status;

        public String total_cash;

        public String addtime;

        public String mobile;

        public String total_income;

        public String omid;

        public String uid;

        public String type;

        public String balance_income;

        public String headimgurl;

        public String edittime;

        public String name;

        public String lfname;

        public String lfid;

    }

}
