/*
 * Request sending the pic_url of a bank card image to be read.
 */
package com.gs.koalalife.net;

public class OcrbankReq extends BaseRequest {
    public String pic_url;
}
