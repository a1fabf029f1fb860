package com.gs.koalalife.net;

/**
 * DeviceDefaultRes
 */
public class DeviceDefaultRes extends BaseResponse {


}
