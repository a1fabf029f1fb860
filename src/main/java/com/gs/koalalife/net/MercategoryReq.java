/*
 * Request that adds only a category string to BaseRequest.
 */
package com.gs.koalalife.net;

public class MercategoryReq extends BaseRequest {
    public String category;
}
