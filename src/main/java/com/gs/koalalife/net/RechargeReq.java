package com.gs.koalalife.net;

/**
 * 充值接口
 */
public class RechargeReq extends BaseRequest {

    /**下级账户金额key*/
    public String lfid;
    /**商户套餐id*/
    public String omid;
    /**一级appid*/
    public String appid;
}
