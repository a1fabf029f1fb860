package com.gs.koalalife.net;

/**
 * 获取商家交易数据
 */

public class ShopAssetsReq extends BaseRequest {
}
