/*
 * Request naming, by group_id, the group offer to delete.
 */
package com.gs.koalalife.net;

public class GroupdelReq extends BaseRequest {


    /**
     * group_id : 2
     */

    public String group_id;

}
