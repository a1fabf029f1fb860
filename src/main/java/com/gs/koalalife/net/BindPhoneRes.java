package com.gs.koalalife.net;

/**
 * 绑定手机返回体
 */

public class BindPhoneRes extends BaseResponse {
}
