/*
 * Request to raise a user to to_level_id, sending appid, uid and the access token.
 */
package com.gs.koalalife.net;

/**
 * 升级人才
 */

public class UpgradeTalentReq extends BaseRequest {
    public String appid;
    public String to_level_id;
    public String uid;

    public String access_token;
}
