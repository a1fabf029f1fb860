/*
 * Request for one member's details, identified only by the omid string.
 */
package com.gs.koalalife.net;

public class MembersInfoReq extends BaseRequest {

    public String omid;
}
