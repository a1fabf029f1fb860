/*
 * Request for a user's talent levels, sending uid and access_token.
 */
package com.gs.koalalife.net;

/**
 * 我的人才
 */

public class TalentReq extends BaseRequest {
    public String uid;

    public String access_token;
}
