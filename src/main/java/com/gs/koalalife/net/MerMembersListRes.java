/*
 * Reply listing member levels. Unlike MerLevelListRes, equities arrive here as a single string
 * rather than a list.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MerMembersListRes extends BaseResponse {


    public List<DataKL> data;

    public static class DataKL {
        /**
         * Starts as an empty string rather than null, and Gson keeps that value when the reply
         * omits lfid.
         */
        public String lfid="";
        public String omid;
        public String name;
        public String level;
        public String invest_amount;
        public String threshold_money;
        public String interest_rate;
        public String discount;
        public String send_fee;
        public String bg_image;
        public String remark;
        public String edittime;
        public String equities;
        public String status;
        public String no;
        public String merchantname;
        public String headimgurl;
        /**
         * Starts false and stays false unless the reply has an isslect key or code sets it.
         */
        public boolean isslect = false;

    }
}
