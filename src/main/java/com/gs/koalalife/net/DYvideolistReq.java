/*
 * Request carrying one string field, p, for the video list call.
 */
package com.gs.koalalife.net;

/**
 * DYvideolistReq
 */
public class DYvideolistReq extends BaseRequest {

    public String p;

}
