/*
 * Request for submitting group-purchase comments, keyed by omid; the comment field carries a JSON
 * array already serialized into a single string, not a nested object.
 */
package com.gs.koalalife.net;

public class GroupCommentReq extends BaseRequest {

    /**
     * omid : OM000001
     * comment : [{"group_id":"3","orderid":"20200117111330199421","goods_content":[{"goods_genre":"4","score":"5"},{"goods_genre":"5","score":"5"},{"goods_genre":"6","score":"5"}]}]
     */
    public String omid;
    public String comment;
}
