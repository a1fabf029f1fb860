package com.gs.koalalife.net;

/**
 * 账户备账与授权情况请求体
 */

public class AuditSubmitReq extends BaseRequest {

}
