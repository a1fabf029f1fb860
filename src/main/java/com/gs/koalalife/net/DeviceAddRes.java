package com.gs.koalalife.net;

/**
 * DeviceAddRes
 */
public class DeviceAddRes extends BaseResponse {

}
