package com.gs.koalalife.net;

/**
 * 提现列表请求体
 */

public class CashListReq extends BaseRequest {

    /**
     * p: 1pgae
     */

    public String p;
}
