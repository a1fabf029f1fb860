/*
 * Reply to adding a product; data carries one url string, null when absent.
 */
package com.gs.koalalife.net;

/**
 * 添加商品返回体
 */

public class AddShopRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {

        public String url;
    }
}
