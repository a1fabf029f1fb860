/*
 * Reply describing one member's card at a merchant: a single DataKL with balance, discount and
 * level fields, a code URL and a list of recharge options. Each RechargeListKL pairs an amount
 * with a send_amount and adds a local selection flag.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MembersInfoRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        public String headimgurl;
        public String merchantname;
        public String name;
        public String no;
        public String addtime;
        public String balance_income;
        public String discount;
        public String remark;
        public String level;
        public String lfid;
        public String type;
        public String interest_rate;
        public String threshold_money;
        public String bg_image;
        public String send_fee;
        public String invest_amount;
        public String omid;
        public List<RechargeListKL> rechargeList;
        public String codeurl;

        public static class RechargeListKL {
            public String id;
            public String amount;
            public String send_amount;
            /**
             * Starts false, and Gson leaves it false when the reply has no isslect key, because
             * this class has a no-argument constructor that runs the initializer.
             */
            public boolean isslect = false;
        }
    }
}
