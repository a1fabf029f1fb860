/*
 * Request naming one entry by omid together with its id.
 */
package com.gs.koalalife.net;

public class NoinfoReq extends BaseRequest {
    public String omid;
    public String id;
}
