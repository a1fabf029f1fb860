/*
 * Request for adding a group product: flat string fields describe the listing, while group_content
 * nests goods by genre, each ShopType holding one genre and its ShopContent rows.
 */
package com.gs.koalalife.net;

import java.util.ArrayList;

/**
 * 添加商品 请求体
 */

public class AddShopReq extends BaseRequest {

    /**
     * The lists start empty instead of null, so a caller can add items at once without a null
     * check.
     */
    public ArrayList<String> group_image = new ArrayList<>();
    public String merchant_name;
    public String merchant_mobile;
    public String group_name;
    public String category_id;
    public String group_costamount;
    public String group_payamount;
    public String group_amount;
    public String group_inventory;

    public String sellTime_begin;
    public String sellTime_end;
    public String expireTime_begin;
    public String expireTime_end;

    public String group_id;
    public String group_limit;
    public String preview;
    public String group_remark;
    public String manager_mobile;
    public ArrayList<ShopType> group_content = new ArrayList<>();
    public ArrayList<String> group_details = new ArrayList<>();


    /**
     * One genre inside group_content; goods_content holds the items of that genre, each with a
     * name, count and price as strings.
     */
    public static class ShopType {
        public String goods_genre;
        public ArrayList<ShopContent> goods_content = new ArrayList<>();
    }

    public static class ShopContent {
        public String goods_name;
        public String goods_num;
        public String goods_price;
    }
}
