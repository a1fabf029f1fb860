package com.gs.koalalife.net;

/**
 * 申请提现请求体
 */

public class CashInfoReq extends BaseRequest {

}
