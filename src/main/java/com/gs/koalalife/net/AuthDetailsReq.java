/*
 * Request for a merchant's review details, keyed by Duid and comproperty, both strings.
 */
package com.gs.koalalife.net;

/**
 * 商户审核详情请求体
 */

public class AuthDetailsReq extends BaseRequest {

    /**
     * comproperty : 1
     */

    public String Duid;
    public String comproperty;
}
