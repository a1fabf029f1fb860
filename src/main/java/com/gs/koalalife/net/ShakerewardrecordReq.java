package com.gs.koalalife.net;

/**
 * 奖品列表
 */

public class ShakerewardrecordReq extends BaseRequest {

    /**页码*/
    public String p;
}
