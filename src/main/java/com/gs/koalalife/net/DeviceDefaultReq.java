package com.gs.koalalife.net;

/**
 * DeviceDefaultReq
 */
public class DeviceDefaultReq extends BaseRequest {

    // 添加记录id
    public String id;

}
