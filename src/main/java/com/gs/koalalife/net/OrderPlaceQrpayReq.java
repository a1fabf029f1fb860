/*
 * Request sending amount, pay_type, omid, cou_id and appid strings for a payment order.
 */
package com.gs.koalalife.net;

public class OrderPlaceQrpayReq extends BaseRequest {
    public String amount;
    public String pay_type;
    public String omid;
    public String cou_id;

    public String appid;
}
