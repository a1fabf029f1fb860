/*
 * Response whose data holds total_num, time and day_num strings plus a list of ListKL user
 * records.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * GiftShareListRes
 */
public class GiftShareListRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        public String total_num;

        public String time;

        public String day_num;

        /**
         * Null when the JSON omits list.
         */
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
