package com.gs.koalalife.net;

/**
 * 提现认证返回体
 */

public class AuthRes extends BaseResponse{

}
