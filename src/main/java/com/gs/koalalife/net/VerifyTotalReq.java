package com.gs.koalalife.net;

/**
 * 获取核销的基本数据
 */

public class VerifyTotalReq extends BaseRequest {
}
