/*
 * Login request with a mobile number and an auth code. Unlike the other requests here, it extends
 * no base class.
 */
package com.gs.koalalife.net;

/**
 * 登录获取用户信息
 */

public class UserLoginReq {
    public String mobile;

    public String auth_code;
}
