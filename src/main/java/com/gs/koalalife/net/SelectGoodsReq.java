package com.gs.koalalife.net;

public class SelectGoodsReq extends BaseRequest {
    /**0星选 1限时特卖  2秒杀*/
    public String type;
    /**case_id */
    public String id;
}
