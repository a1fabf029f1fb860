/*
 * Request sending KeyVal, p and type strings, with no further fields.
 */
package com.gs.koalalife.net;

public class MyMerListReq extends BaseRequest {
    public String KeyVal;
    public String p;
    public String type;
}
