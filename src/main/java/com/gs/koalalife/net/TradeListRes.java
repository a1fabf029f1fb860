/*
 * Reply for the trade list: a total and its period, month or year, plus one page of entries giving
 * each inviter's id, avatar, time, name, phone and trade.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 月交易额列表
 */

public class TradeListRes extends BaseResponse {
    public DataKL data;

    public static class DataKL {
        /**交易总额*/
        public String total_trade;
        /**交易时间，月或年份*/
        public String time;
        public List<ListKL> list;

        public static class ListKL{
            /**邀请人用户id*/
            public String uid;
            /**邀请人头像*/
            public String headimgurl;
            /**交易时间*/
            public String addtime;
            /**邀请人名字*/
            public String name;
            /**联系电话*/
            public String mobile;
            /**交易额*/
            public String total_trade;
        }
    }
}
