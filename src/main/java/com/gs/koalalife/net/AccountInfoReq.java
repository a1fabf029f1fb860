package com.gs.koalalife.net;

/**
 *
 * 获取账户信息请求体
 */

public class AccountInfoReq extends BaseRequest {

}
