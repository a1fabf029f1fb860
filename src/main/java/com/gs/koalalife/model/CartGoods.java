/*
 * Only the nested bean for one cart line is defined here; CartList wraps a list of these beans.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * A goods item in the cart; price in fen.
 */
public class CartGoods extends Result {

    public static class DataBean implements Serializable {
        public String cart_id;
        public String goods_id;
        public String good_name;
        public String shop_image;
        /**
         * num is an int and price is a double, so either reads 0 when the reply leaves it out.
         */
        public int num;
        public double price;
    }
}
