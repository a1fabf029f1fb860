/*
 * Request sending id, type and mold strings and nothing else.
 */
package com.gs.koalalife.net;

public class OperationReq extends BaseRequest {
    public String id;
    public String type;
    public String mold;
}
