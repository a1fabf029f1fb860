/*
 * Response whose data holds a time, a coinTotal and a list of ListKL coin entries, with every
 * value kept as a string.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * CoinDetailsRes
 */
public class CoinDetailsRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        public String time;

        public String coinTotal;

        public List<ListKL> list;

        public static class ListKL {

            public String addtime;

            public String title;

            // 1限时特惠奖励  2下级邀请奖励  3超级利润奖励  4静态收益奖励  7扩客奖励  8团队预算减金币
            public String type;

            /**
             * String form, so parse it before summing.
             */
            public String coin;

        }

    }

}
