/*
 * Response for one gift: data is a single DataKL with the gift's terms and counts, plus a list of
 * ListKL user records.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * GiftDetailsRes
 */
public class GiftDetailsRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        public String discount;

        public String gift_id;

        public String end_time;

        /**
         * Counts such as limit_num, num and gift_num are strings and must be parsed before
         * comparing.
         */
        public String limit_num;

        public String merchantname;

        public String image;

        public String num;

        public String gift_num;

        public String remarks;

        public String start_time;

        public String name;

        public List<ListKL> list;

        public static class ListKL {

            public String uid;

            public String mobile;

            public String headimgurl;

            public String name;

            public String addtime;


        }

    }

}
