package com.gs.koalalife.net;

/**
 * 获取收银台设备信息请求体
 */

public class CashierDeviceReq extends BaseRequest {

}
