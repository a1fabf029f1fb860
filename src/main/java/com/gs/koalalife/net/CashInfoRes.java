/*
 * Reply with withdrawal limits and notices: data.list is a single object, not an array despite its
 * name, holding limits and balance as decimal strings plus fee, mobile and title text.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

/**
 * 申请提现返回体
 */

public class CashInfoRes extends BaseResponse {

    /**
     * data : {"list":{"TaxPoint":"0.5","SingleMin":"2.00","DayMax":"200000.00","SingleMax":"50000.00","BeBalance":"200.00","fee":"指令费0.50","mobile":"请于周一到周五的9:00-16:00之间提交提现申请","title":"提交申请后24小时内到账"}}
     */

    public DataKL data;

    public static class DataKL {
        /**
         * list : {"TaxPoint":"0.5","SingleMin":"2.00","DayMax":"200000.00","SingleMax":"50000.00","BeBalance":"200.00","fee":"指令费0.50","mobile":"请于周一到周五的9:00-16:00之间提交提现申请","title":"提交申请后24小时内到账"}
         */

        public ListKL list;

        /**
         * The annotations map TaxPoint, SingleMin, DayMax, SingleMax and BeBalance onto
         * lower-camel fields; with SingleMin 2.00 and SingleMax 50000.00 as in the sample,
         * checking an amount means parsing these strings first.
         */
        public static class ListKL {
            /**
             * TaxPoint : 0.5
             * SingleMin : 2.00
             * DayMax : 200000.00
             * SingleMax : 50000.00
             * BeBalance : 200.00
             * fee : 指令费0.50
             * mobile : 请于周一到周五的9:00-16:00之间提交提现申请
             * title : 提交申请后24小时内到账
             */

            @SerializedName("TaxPoint")
            public String taxPoint;
            @SerializedName("SingleMin")
            public String singleMin;
            @SerializedName("DayMax")
            public String dayMax;
            @SerializedName("SingleMax")
            public String singleMax;
            @SerializedName("BeBalance")
            public String beBalance;
            public String fee;
            /**
             * In the sample, mobile carries notice text, not a phone number.
             */
            public String mobile;
            public String title;
        }
    }
}
