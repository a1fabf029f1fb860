/*
 * Request pairing an int p, not a string, with a type string.
 */
package com.gs.koalalife.net;

/**
 * ExtensionGoodsListReq
 */
public class ExtensionGoodsListReq extends BaseRequest {

    public int p;
    public String type;//1是演示中心产品；2是商家商品

}
