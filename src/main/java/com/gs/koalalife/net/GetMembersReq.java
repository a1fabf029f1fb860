/*
 * Request with mobile and p strings for the member query.
 */
package com.gs.koalalife.net;

/**
 * GetMembersReq
 */
public class GetMembersReq extends BaseRequest {

    public String mobile;

    public String p;
}
