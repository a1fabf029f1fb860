/*
 * Paged request for share rewards; p is the page, sent with holder_uid.
 */
package com.gs.koalalife.net;

/**
 * 分享奖励请求体
 */

public class BonusListReq extends BaseRequest {

    /**
     * p : 1page
     */

    public String p;
    public String holder_uid;
}
