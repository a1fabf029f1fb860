package com.gs.koalalife.net;

/**
 *
 * 设置是否接收消息通知接口
 */
public class SetnoticeReq extends BaseRequest {
    /**是否接收订单通知 0否1是*/
    public String Gzh_notice;
    /**是否接收消息通知 0否1是*/
    public String App_notice;
}
