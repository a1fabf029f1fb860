/*
 * Request sending client_id_str and staff_id, both as plain strings.
 */
package com.gs.koalalife.net;

/**
 * ClientSubmitReq
 */
public class ClientSubmitReq extends BaseRequest {

    public String client_id_str;

    public String staff_id;

}
