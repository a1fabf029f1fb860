/*
 * Reply with three lists: top holds type and title pairs, while list and oldlist hold entry
 * records in two separate classes with identical fields. Gson fills each list from the key of the
 * same name.
 */
package com.gs.koalalife.net;

import java.util.List;

public class NoListRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        public List<TopKL> top;
        public List<ListKL> list;
        public List<OldlistKL> oldlist;

        public static class TopKL {
            public String type;
            public String title;
        }

        /**
         * ListKL and OldlistKL declare the same keys, but they are distinct types. A field added
         * to one is not seen in the other, and a value of one cannot be passed where the other is
         * expected.
         */
        public static class ListKL {
            public String id;
            public String omid;
            public String type;
            public String num;
            public String level;
            public String status;
            public String remark;
            public String canceltime;
            public String is_del;
            public String is_record;
            public String addtime;
            public String seattime;
            public String line_number;
            public String daytime;
            public String unionid;
        }

        public static class OldlistKL {
            public String id;
            public String omid;
            public String type;
            public String num;
            public String level;
            public String status;
            public String remark;
            public String canceltime;
            public String is_del;
            public String is_record;
            public String addtime;
            public String seattime;
            public String line_number;
            public String daytime;
            public String unionid;
        }
    }
}
