/*
 * Paged request for managed group listings; p is an int page number, while status is sent as a
 * string.
 */
package com.gs.koalalife.net;

public class GroupManageReq extends BaseRequest {

    /**
     * p : 1
     * status : 0
     */

    public int p;
    public String status;

}
