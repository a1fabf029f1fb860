/*
 * Holds the reply for a shake activity record: one data object with the activity's points figures
 * plus one received coupon and one received package. Each of these is its own nested class.
 */
package com.gs.koalalife.net;

/**
 * 摇一摇活动记录
 */
public class PlatformrecordRes extends BaseResponse {

    /**data数组*/
    public DataKL data;

    /**
     * The reply's single payload object. cou_list and group_list each hold one object, not an
     * array.
     */
    public static class DataKL{
        /**活动名称*/
        public String approve_trophy_level;
        /**商家综合积分信息*/
        public String shake_income;
        /**积分信息*/
        public String shake_num;
        /**已领取优惠券*/
        public CouListKL cou_list;
        /**已领取套餐信息*/
        public GroupListKL group_list;

        public static class CouListKL {
            /**可抵现的商家名称*/
            public String merchantname;
            /**优惠券金额*/
            public String least_cost;
            /**最低优惠金额*/
            public String reduce_cost;
        }

        public static class GroupListKL{
            /**套餐名称*/
            public String group_name;
            /**商家名称*/
            public String merchantname;
            /**订单号*/
            public String orderid;
            /**奖品名称*/
            public String reward_name;
        }
    }
}
