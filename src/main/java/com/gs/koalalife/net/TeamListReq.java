/*
 * Request for one page of the team under holder_uid.
 */
package com.gs.koalalife.net;

public class TeamListReq extends BaseRequest {
    public String holder_uid;
    public String p;
}
