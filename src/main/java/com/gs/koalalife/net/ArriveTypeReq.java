package com.gs.koalalife.net;

/**
 * 获取提现方式请求体
 */

public class ArriveTypeReq extends BaseRequest {

}
