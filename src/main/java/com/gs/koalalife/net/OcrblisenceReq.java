/*
 * Request sending one pic_url string, the image to be read.
 */
package com.gs.koalalife.net;

public class OcrblisenceReq extends BaseRequest {
    public String pic_url;
}
