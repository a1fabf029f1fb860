/*
 * Mirrors one video's details: a result code and message, then a data block of String fields, a
 * nested showcase object and a list of industry id and name pairs. Flags such as is_show and
 * is_coin, and amounts, are kept as Strings, so callers compare or parse them themselves.
 */
package com.gs.koalalife.model;

import java.util.List;

public class VideoDetail {

    public ResultKL result;

    public DataKL data;

    public static class ResultKL {
        public int code;
        public String msg;
    }

    public static class DataKL {
        public String video_id;
        public String uid;
        public String title;
        public String video_url;
        public String pic_url;
        public String user_headimg;
        public String user_name;
        public String source;
        public String remark;
        public String is_recommend;
        public String is_show;
        public String is_case;
        public String is_coin;
        /**
         * showcase_id, showcase_type and is_coin also exist inside ShowcaseKL as separate fields,
         * so nothing keeps the outer and inner copies equal.
         */
        public String showcase_id;
        public String showcase_type;
        public ShowcaseKL showcase;
        public String share_video_url;

        public List<IndustryKL> industry;

        /**
         * Prices (amount, payamount) and the three coin counters are text too, so arithmetic on
         * them needs parsing first.
         */
        public static class ShowcaseKL {
            public String showcase_id;
            public String distance;
            public String group_id;
            public String case_id;
            public String goods_id;
            public String showcase_type;
            public String showcase_url;
            public String showcase_pic;
            public String showcase_name;
            public String showcase_content;
            public String amount;
            public String payamount;
            public String merchantname;
            public String showcase_table;
            public String fen_yong;
            public String showcase_coin_total;
            public String showcase_coin_number;
            public String is_coin;
            public String showcase_coin_surplus_num;
        }

        public static class IndustryKL {
            public String id;
            public String name;
        }
    }
}
