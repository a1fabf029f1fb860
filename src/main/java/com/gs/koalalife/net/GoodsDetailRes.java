/*
 * Response for one goods item: data is a single Serializable DataKL with names, category, stock,
 * price, images and sharing fields.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

/**
 * GoodsDetailRes
 */
public class GoodsDetailRes extends BaseResponse {


    /**
     * Null when the JSON has no data key.
     */
    public DataKL data;

    /**
     * For Java serialization to succeed, the shop_image and shop_details lists must hold a
     * serializable List implementation at runtime.
     */
    public static class DataKL implements Serializable {

        ///商品ID
        public String goods_id;

        ///商品名称
        public String good_name;

        ///分类ID
        public String category_id;

        ///分类名称
        public String category_name;

        ///库存
        public String inventory;

        ///商品描述
        public String good_remark;

        ///商品轮播图
        public List<String> shop_image;

        ///商品详情图
        public List<String> shop_details;

        ///商品价格单位元
        public String price;


        ///店铺名称
        public String storename;

        //用户id
        public String uid;

        // 运营中心id
        public String omid;

        //	分佣金额
        public String fen_yong;

        //	分享链接
        public String share_good_url;

    }

}
