/*
 * Deprecated request carrying one device sn string.
 */
package com.gs.koalalife.net;

/**
 * DeviceAddReq
 */
@Deprecated
public class DeviceAddReq extends BaseRequest {

    public String sn;

}
