package com.gs.koalalife.net;

/**
 * DevicDdetailReq
 */
public class DevicDdetailReq extends BaseRequest {

    //mold：服务商消息标识 （1 运营订单 2 代理利润 3 超级利润 4 静态收益）
    public String mold;

    //设备类型
    public String type;

    /**
     * mold and type above are string codes; mold takes "1" to "4".
     */
    public String p;

}
