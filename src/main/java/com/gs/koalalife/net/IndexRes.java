/*
 * Response for a user's profile index. It carries counts, balances, income totals, level and
 * profile data, auth status and a start and end time. It also has results, a list of titled
 * sections that each hold remark, amount and type rows. Fields mix int and String types, so each
 * must be read with its declared type.
 */
package com.gs.koalalife.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        public String coin;
        public String coin_money;
        public int fan_num;
        public int focus_num;
        public int like_num;
        public String level_id;
        public String level_name;
        public String user_img;
        public String user_name;
        /**
         * The server key is capitalised; the annotation binds it to the lower-case Java field, so
         * renaming the field leaves parsing intact.
         */
        @SerializedName("Day_income")
        public String day_income;
        public String total_cash;
        public String money;
        public String total_money;
        public String store_num;
        public String works_count;
        /**
         * Flags and counts declared as int default to 0 when the key is absent, unlike the String
         * fields, which stay null.
         */
        public int is_new_msg;
        public String total_group_income;
        public String total_qr_income;
        public String total_makemoney_income;
        public String stay_settle_money;
        public String headimgurl;
        public int spread_count;
        public String usable_amount;
        public String level_headimgurl;
        public int auth_status;
        public String starttime;
        public String endtime;
        public List<ResultsKL> results;

        public static class ResultsKL {
            /**
             * title : 收款码
             * list : [{"remark":"余额(元)","total_amount":16,"type":1},{"remark":"提现(元)","total_amount":0,"type":2},{"remark":"收款码(笔)","total_amount":0,"type":3},{"remark":"二维码(笔)","total_amount":0,"type":4}]
             */

            public String title;
            public List<ListKL> list;

            public static class ListKL {
                /**
                 * remark : 余额(元)
                 * total_amount : 16
                 * type : 1
                 */

                public String remark;
                /**
                 * total_amount is an int, so fractional amounts cannot be represented in this row.
                 */
                public int total_amount;
                public int type;
            }
        }
    }
}
