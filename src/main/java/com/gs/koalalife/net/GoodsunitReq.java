package com.gs.koalalife.net;

/**
 * GoodsunitReq
 */
public class GoodsunitReq extends BaseRequest {

}
