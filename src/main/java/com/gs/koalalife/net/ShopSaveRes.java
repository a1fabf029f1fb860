package com.gs.koalalife.net;

/**
 * 设置商家信息
 */

public class ShopSaveRes extends BaseResponse {
}
