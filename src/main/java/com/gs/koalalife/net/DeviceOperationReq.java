package com.gs.koalalife.net;

/**
 * DeviceOperationReq
 */
public class DeviceOperationReq extends BaseRequest {

    //mold：服务商消息标识 （1运营订单 2代理利润 3超级利润 4静态收益）
    public String mold;

    //服务商设备类型
    public String type;



}
