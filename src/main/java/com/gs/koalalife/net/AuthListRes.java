/*
 * Reply for the review list: data gives two counters, authNum and merNum, as strings, and list
 * holds one ListKL row per merchant.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 审核列表返回体
 */

public class AuthListRes extends BaseResponse {
    public DataKL data;
    public static class DataKL {
        /**
         * authNum : 0
         * merNum : 1
         */

        public String authNum;
        public String merNum;
        public List<ListKL> list;

        /**
         * Each row pairs a code with its display text, auth_status with auth_status_name and
         * comproperty with comproperty_name, and auth_msg gives the review note.
         */
        public static class ListKL {
            /**
             * auth_status : 2
             * uid : 1
             * corpbusname : 商家名称
             * comproperty : 1
             * auth_status_name : 审核不通过
             * addtime : 09-20 18:36
             * comproperty_name : 个人
             * auth_msg : 信息拒绝通过 通过拒递
             */

            public String auth_status;
            public String uid;
            public String corpbusname;
            public String comproperty;
            public String auth_status_name;
            public String addtime;
            /**
             * mobile and omid are not in the sample above and stay null if the server leaves them
             * out.
             */
            public String mobile;
            public String comproperty_name;
            public String auth_msg;
            public String omid;
        }
    }
}
