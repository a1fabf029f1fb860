package com.gs.koalalife.net;

/**
 * 设置卡片参加商家案例展示请求体
 */

public class CaseindexSaveReq extends BaseRequest {

    /**
     * showcase_id : ["8"]
     */

    public String showcase_id;
}
