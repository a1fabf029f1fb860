/*
 * Reply for one goods item's page: text and numbers as strings, plus two picture arrays,
 * shop_image and shop_details, each null when absent.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A goods item in full; its pictures are arrays of addresses.
 */
public class GoodsDetail extends Result {

    private GoodsBean data;

    public GoodsBean getData() {
        return data;
    }

    public void setData(GoodsBean data) {
        this.data = data;
    }

    public static class GoodsBean implements Serializable {
        public String good_name;
        public String good_remark;
        public String price;
        public String inventory;
        public String share_good_url;
        public String[] shop_image;
        public String[] shop_details;
    }
}
