/*
 * Reply listing levels. Each DataKL holds amount, rate, discount and fee fields, status,
 * timestamps and a list of EquitiesKL entries. Both nested types are Serializable, so a level can
 * pass whole through Java serialization together with its equities, and MerLevelOperationReq
 * reuses EquitiesKL to send equities back.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

public class MerLevelListRes extends BaseResponse {


    public List<DataKL> data;

    public static class DataKL implements Serializable {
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
        public String remark;
        public String addtime;
        public String edittime;
        public String status;
        public String no;
        public List<EquitiesKL> equities;
        /**
         * Local selection flag. It starts false and stays false when the reply lacks an isselect
         * key.
         */
        public boolean isselect = false;

        /**
         * Must stay Serializable: DataKL is Serializable and holds a list of these, and a
         * non-serializable element would make serializing a DataKL throw.
         */
        public static class EquitiesKL implements Serializable {
            public String title;
            public String interests;
            public String content;
            public String unit;

            public String remark;
        }
    }
}
