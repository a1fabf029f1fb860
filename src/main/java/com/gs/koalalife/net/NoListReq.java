/*
 * Request that adds a single type string to BaseRequest.
 */
package com.gs.koalalife.net;

public class NoListReq extends BaseRequest {
    public String type;
}
