/*
 * Reply with the current levelname, no and lfid, plus a list of levels. Each level carries amount,
 * rate, discount and fee fields, a desc, an is_up flag string and its equities.
 */
package com.gs.koalalife.net;

import java.util.List;

public class PaylistRes extends BaseResponse {


    public DataKL data;

    public static class DataKL {
        public String levelname;
        public String no;
        public String lfid;
        public List<ListKL> list;

        public static class ListKL {
            public String lfid;
            public String omid;
            public String name;
            public String level;
            public String invest_amount;
            public String threshold_money;
            public String interest_rate;
            public String discount;
            public String send_fee;
            public String bg_image;
            public String desc;
            public String is_up;//		是否可升级
            public String addtime;
            public List<EquitiesKL> equities;

            /**
             * This class is separate from MerLevelListRes's EquitiesKL: it has no unit field and
             * is not Serializable, so the two types cannot be swapped for each other.
             */
            public static class EquitiesKL {
                public String title;
                public String interests;
                public String content;
                public String remark;
            }
        }
    }
}
