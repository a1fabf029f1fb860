/*
 * Reply that carries the access token inside data.
 */
package com.gs.koalalife.net;

/**
 * 获取token
 */
public class TokenRes extends BaseResponse {
    public TokenData data;
    public static class TokenData {
        public String access_token;
    }
}
