package com.gs.koalalife.net;

/**
 * 设置是否接收消息通知接口
 */
public class SetnoticeRes extends BaseResponse {
}
