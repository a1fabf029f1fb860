package com.gs.koalalife.net;

/**
 *
 * 获取用户消息通知
 */
public class UsernoticeReq extends BaseRequest {
}
