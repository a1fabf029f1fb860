package com.gs.koalalife.net;

/**
 * 摇一摇活动记录
 */
public class PlatformrecordReq extends BaseRequest {
    /**活动id*/
    public String approve_trophy_level;
}
