package com.gs.koalalife.net;

/**
 * 提现详情请求体
 */

public class ActivityInfoReq extends BaseRequest {

    /**
     * sn : 1245
     */

    public String sn;
}
