/*
 * Request sending an image pic_url together with a side string.
 */
package com.gs.koalalife.net;

public class OcridcardReq extends BaseRequest {
    public String pic_url;
    public String side;
}
