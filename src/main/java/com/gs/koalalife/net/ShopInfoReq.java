package com.gs.koalalife.net;

/**
 * 获取商铺信息
 */

public class ShopInfoReq extends BaseRequest {
}
