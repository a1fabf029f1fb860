/*
 * Unlike the sibling requests it extends nothing, so it carries access_token and uid itself.
 */
package com.gs.koalalife.net;

/**
 * 店铺类型
 */
public class GetShopTypeReq {

    public String access_token;

    public String uid;

}
