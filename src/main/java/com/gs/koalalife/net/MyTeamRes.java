/*
 * Reply with team totals for count, trade and income, plus a list of members. Each ListKL row
 * gives id, uid, holder_uid, its own totals, omid, nickname, image and addtime.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MyTeamRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public String total_num;
        public String total_trade;
        public String total_income;
        public List<ListKL> list;

        public static class ListKL {
            public String id;
            public String uid;
            public String holder_uid;
            public String total_trade;
            public String total_income;
            public String omid;
            public String nickname;
            public String headimgurl;
            public String addtime;
        }
    }
}
