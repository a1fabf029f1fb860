/*
 * Request that adds a single type string to BaseRequest, with no other fields.
 */
package com.gs.koalalife.net;

public class MerLevelAuthReq extends BaseRequest {
    public String type;
}
