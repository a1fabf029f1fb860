package com.gs.koalalife.net;

/**
 * 获取首页商家数据列表信息
 */

public class ShopDataReq extends BaseRequest {
}
