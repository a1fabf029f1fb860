/*
 * Request that adds just one content string to BaseRequest.
 */
package com.gs.koalalife.net;

public class MerInfoReq extends BaseRequest {
    public String content;
}
