/*
 * Reply with a flat list of reward rows, each with headimgurl, name, amount, trade text and
 * addtime as strings; data is null when absent.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 分享奖励返回体
 */

public class BonusListRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {
        /**
         * amount : 0.2
         * trade : 分享奖励
         * addtime : 07-25 15:55
         */

        public String headimgurl;
        public String name;
        public String amount;
        public String trade;
        public String addtime;
    }
}
