/*
 * Request for a scan payment: the amount and the scanned authorization code.
 */
package com.gs.koalalife.net;

public class ScanpayReq extends BaseRequest
{
    /**金额*/
    public String  txtMoney;

    /**扫码授权码*/
    public String  authcode;
}
