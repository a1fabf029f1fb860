/*
 * Reply for one page of the prize list. Each record holds ids, time, order number, prize level,
 * coupon id and prize name.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 奖品列表
 */

public class ShakerewardrecordRes extends BaseResponse {

    public List<DataKL> data;

    public static class DataKL {
        /**表id*/
        public String id;
        /**用户id*/
        public String uid;
        /**创建时间*/
        public String addtime;
        /**订单号*/
        public String orderid;
        /**奖品等级*/
        public String trophy_level;
        /**优惠券*/
        public String cou_id;
        /**领取奖品名称*/
        public String reward_name;

    }
}
