package com.gs.koalalife.net;

/**
 * 获取银行类型请求体
 */

public class BanktypeReq extends BaseRequest {

}
