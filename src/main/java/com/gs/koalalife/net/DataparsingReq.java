/*
 * Request carrying one src_url string.
 */
package com.gs.koalalife.net;

/**
 * DataparsingReq
 */
public class DataparsingReq extends BaseRequest {

    public String src_url;

}
