/*
 * Reply for the recommendation list. Each entry describes a package with its image, current and
 * original price, sales, stock, sell-out flags, shop address, coordinates and distance.
 */
package com.gs.koalalife.net;

import java.util.List;

/**
 * 获取推荐列表
 */

public class RecomListRes extends BaseResponse {

    public List<DataKL> data;

    /**
     * Prices, counts, coordinates and distance are strings. The group_sellout and countdown flags
     * are strings too, not booleans.
     */
    public static class DataKL{

        /**套餐id*/
        public String group_id;
        /**商品图片*/
        public String group_image;
        /**商品名称*/
        public String group_name;
        /**现价*/
        public String group_payamount;
        /**原价*/
        public String group_amount;
        /**销量*/
        public String sales;
        /**库存*/
        public String group_inventory;
        /**是否抢光*/
        public String group_sellout;
        /**门店地址*/
        public String address;
        /**是否已售罄*/
        public String countdown;
        /**商户名称*/
        public String merchantname;
        /**纬度*/
        public String latitude;
        /**经度*/
        public String longitude;
        /**距离*/
        public String distance;
    }
}
