/*
 * Reply listing the coupons a user holds for a payment, each with its amounts, receive date and
 * validity.
 */
package com.gs.koalalife.net;

import java.util.List;

public class PreQrPayRes extends BaseResponse
{
    public List<DataKL> data;

    /**
     * cou_id identifies the coupon the user picks.
     */
    public static class DataKL
    {
        /**领取日期*/
        public String receive_time;
        /***优惠券名称 */
        public String coupon_name;
        /***可抵现的商家名称*/
        public String merchantname;
        /**优惠券金额*/
        public String least_cost;
        /**最低优惠金额*/
        public String reduce_cost;
        /**优惠券有效期*/
        public String validity_time;
        /**用户选择的优惠券id*/
        public String cou_id;
    }
}
