/*
 * Request for a member list, sending p together with a mobile string.
 */
package com.gs.koalalife.net;

public class MemberListReq extends BaseRequest {
    public String p;
    public String mobile;
}
