/*
 * Request carrying one group_id string for the video list call.
 */
package com.gs.koalalife.net;

/**
 * ClockinVideoReq
 */
public class ClockinVideoReq extends BaseRequest {

    public String group_id;

}
