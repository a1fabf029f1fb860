package com.gs.koalalife.net;

/**
 * 账户备案请求 返回体
 */

public class AuditSubmitRes extends BaseResponse{

}
