package com.gs.koalalife.net;

import java.util.List;

/**
 * Reply with a list of recharge records. Each record ties a user and a merchant package to an
 * invested principal, a rate and an amount given by a lower-level user, plus order and time
 * fields.
 */
public class RechargeListRes extends BaseResponse {
    public List<DataKL> data;

    /**
     * All values, including money, rates and times, are strings and need parsing before any
     * arithmetic.
     */
    public static class DataKL{
        /**列表的id*/
        public String id;
        /**商户套餐id*/
        public String omid;
        /**用户id*/
        public String uid;
        /**投资本金*/
        public String invest_amount;
        /**利率*/
        public String interest_rate;
        /**下级赠送的金额*/
        public String send_fee;
        /**下级用户id*/
        public String lfid;
        /**下级用户姓名*/
        public String lfname;
        /**一级用户id*/
        public String to_lfid;
        /**一级用户姓名*/
        public String to_lfname;
        /**订单号*/
        public String orderid;
        /**添加时间*/
        public String addtime;
        /**付款时间*/
        public String paytime;
        /**门槛金额*/
        public String  threshold_money;
        /**状态*/
        public String status ;

    }

}
