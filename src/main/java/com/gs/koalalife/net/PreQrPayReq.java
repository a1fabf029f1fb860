/*
 * Request fields for a pre-payment step: a package order number and the amount actually paid.
 */
package com.gs.koalalife.net;

public class PreQrPayReq extends BaseRequest
{
    /**套餐订单号*/
    public String omid;

    /**实际支付金额*/
    public String amount;
}
