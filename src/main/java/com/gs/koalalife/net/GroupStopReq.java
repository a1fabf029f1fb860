/*
 * Request naming, by group_id, the group offer to stop.
 */
package com.gs.koalalife.net;

public class GroupStopReq extends BaseRequest {
    public String group_id;
}
