/*
 * Request holding one string field, p, for the client list call.
 */
package com.gs.koalalife.net;

/**
 * ClientListReq
 */
public class ClientListReq extends BaseRequest {

    public String p;

}
