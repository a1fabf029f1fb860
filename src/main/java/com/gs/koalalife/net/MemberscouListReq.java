/*
 * Request for a coupon list, scoped to the memuid string alone.
 */
package com.gs.koalalife.net;

public class MemberscouListReq extends BaseRequest {
    public String memuid;
}
