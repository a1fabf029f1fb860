package com.gs.koalalife.net;

/**
 * DevicesListReq
 */
public class DevicesListReq extends BaseRequest {



}
