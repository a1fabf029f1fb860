/*
 * Request body for a manual order, carrying amounts, pay type, coupon and discount as strings.
 */
package com.gs.koalalife.net;

public class ManualOrderReq extends BaseRequest {
    public String meruid;
    public String pay_type;
    //订单金额
    public String amount;
    public String cou_id;  //优惠券id
    public String discount;  //折扣信息
    //实际支付金额
    public String payamount;
}
